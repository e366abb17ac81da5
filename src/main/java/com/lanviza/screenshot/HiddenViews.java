package com.lanviza.screenshot;

import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import com.lanviza.LogTags;
import com.lanviza.util.views.ViewUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps information, configuration for hidden views
 * during screenshot capturing.
 */
public class HiddenViews {

  /**
   * Hidden views tag.
   */
  public static final String HIDDEN_TAG = "_tfhidden";

  /**
   * Number of changes to the hidden ids.
   */
  private int changeCount = 0;

  /**
   * CSS selectors for hidden views under a web view.
   */
  private Set<String> webSelectors = new HashSet<>();

  /**
   * Ids of the hidden views.
   */
  private Set<Integer> hiddenIds = new HashSet<>();

  /**
   * Set the id of the given view to the hidden set.
   *
   * @param view the view object instance.
   */
  public void hide(View view) {
    if (view == null) {
      Log.d(LogTags.TAG, "View is null. Cannot hide null views.");
      return;
    }

    // Views without an id get one generated here, because hiding is tracked by id.
    if (view.getId() == View.NO_ID) {
      view.setId(ViewUtils.generateViewId());
    }

    addHiddenId(view.getId());
  }

  /**
   * Returns true if the id of the view is in the hidden set.
   *
   * @return true if the view is hidden.
   */
  public boolean isHidden(View view) {
    return hiddenIds.contains(view.getId());
  }

  public boolean isViewHidden(View view) {

    if (hiddenIds.contains(view.getId())) {
      return true;
    }

    if (HIDDEN_TAG.equals(view.getTag())) {
      return true;
    }

    if (view instanceof EditText) {
      EditText editText = (EditText) view;

      // A view is masked only when both the text class bit and the password variation bit are set.
      int inputType = editText.getInputType() & (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      if ((inputType & InputType.TYPE_CLASS_TEXT) > 0 && (inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD) > 0) {
        return true;
      }
    }

    // The visited set stops the walk if the parent chain contains a cycle.
    Set<Object> visited = new HashSet<>(16 /* default capacity */);

    ViewParent parent = view.getParent();

    while (parent != null) {
      visited.add(parent);

      if (parent instanceof View) {
        View parentView = (View) parent;

        if (hiddenIds.contains(parentView.getId())) {
          return true;
        }
      }

      parent = parent.getParent();

      if (visited.contains(parent)) {
        break;
      }
    }

    return false;
  }

  public boolean hasNoHiddenViews() {
    return hiddenIds.isEmpty();
  }

  public Set<Integer> getHiddenIds() {
    return hiddenIds;
  }

  /**
   * changeCount grows only when the id is new; adding the same id twice leaves it unchanged.
   */
  public void addHiddenId(Integer id) {
    int oldSize = hiddenIds.size();
    hiddenIds.add(id);

    if (hiddenIds.size() != oldSize) {
      changeCount++;
    }
  }

  public void addWebSelector(String selector) {
    // Single quotes are escaped so the selector can be placed inside a quoted script string.
    webSelectors.add(selector.replace("'", "\\'"));
  }

  /**
   * Returns a copy, so callers cannot change the stored selectors.
   */
  public Set<String> getWebSelectors() {
    Set<String> result = new HashSet<>();

    for (String selector : webSelectors) {
      result.add(selector);
    }

    return result;
  }

  public int getChangeCount() {
    return changeCount;
  }
}
