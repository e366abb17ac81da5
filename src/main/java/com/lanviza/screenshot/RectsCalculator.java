package com.lanviza.screenshot;

/**
 * Names the statistics a hidden-rects calculation reports.
 */
public final class RectsCalculator {
  /**
   * Never instantiated; the class only holds the Listener interface.
   */
  private RectsCalculator() {
  }

  public interface Listener {
    void onCalculationStarted();

    void onCalculationFinished(long rectsCalculationDuration);

    void onVisibleRectsCounted(int visibleRects);
  }
}
