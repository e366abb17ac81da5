/*
 * Implements RectsCalculator.Listener with empty bodies, for callers that need no start, finish or
 * visible-count notifications.
 */
package com.lanviza.screenshot;

public class NoOpListener implements RectsCalculator.Listener {
  @Override
  public void onCalculationStarted() {
    // noop
  }

  @Override
  public void onCalculationFinished(long rectsCalculationDuration) {
    // noop
  }

  @Override
  public void onVisibleRectsCounted(int visibleRects) {
    // noop
  }
}
