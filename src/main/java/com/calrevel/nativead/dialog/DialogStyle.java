/*
 * Maps the two dialog ad layouts to their default colors, text sizes, styles and call-to-action
 * settings, in the same way TemplateStyle does for templates. Each getter switches on the
 * constant, turns the match into a resource ID or a raw value, and resolves IDs against the
 * caller's Context. A -1 left after a switch marks a constant with no case and throws
 * IllegalArgumentException. DIALOG_2 inflates the infeed style 4 layout and returns the same
 * values as TemplateStyle.INFEED_4, but nothing links the two, so a change to one is not seen by
 * the other.
 */
package com.calrevel.nativead.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import com.calrevel.R;

public enum DialogStyle {

  /**
   * The numbers in the constant names and the layout names do not match: DIALOG_1 uses the dialog
   * style 2 layout.
   */
  DIALOG_1(R.layout.layout_native_ad_template_dialog_style_2),
  DIALOG_2(R.layout.layout_native_ad_template_infeed_style_4);


  private int layoutResId;

  DialogStyle(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  public int getResId() {
    return this.layoutResId;
  }

  /**
   * Both dialogs resolve to white, returned by ContextCompat as an ARGB int for the context's
   * resources.
   */
  public int getBackgroundColor(Context context) {
    int colorValue = -1;

    switch (this) {
      case DIALOG_1:
        colorValue = R.color.color_white;
        break;
      case DIALOG_2:
        colorValue = R.color.color_white;
        break;
    }

    if (colorValue == -1) {
      throw new IllegalArgumentException();
    }

    return ContextCompat.getColor(context, colorValue);
  }

  public int getBodyColor(Context context) {

    int colorValue = -1;
    switch (this) {
      case DIALOG_1:
        colorValue = R.color.color_grey;
        break;
      case DIALOG_2:
        colorValue = R.color.color_grey;
        break;
    }

    if (colorValue == -1) {
      throw new IllegalArgumentException();
    }

    return ContextCompat.getColor(context, colorValue);
  }

  /**
   * Returns pixels scaled by density and font scale, not sp, from ad_matrix_sp14 for both dialogs.
   */
  public float getBodyTextSize(Context context) {
    int dimensionId = -1;
    switch (this) {
      case DIALOG_1:
        dimensionId = R.dimen.ad_matrix_sp14;
        break;
      case DIALOG_2:
        dimensionId = R.dimen.ad_matrix_sp14;
        break;
    }

    if (dimensionId == -1) {
      throw new IllegalArgumentException();
    }

    return context.getResources().getDimension(dimensionId);
  }

  public int getCtaBackground(Context context) {
    int colorId = -1;
    switch (this) {
      case DIALOG_1:
        colorId = R.color.color_default_cta_bg;
        break;
      case DIALOG_2:
        colorId = R.color.color_default_cta_bg;
        break;
    }

    if (colorId == -1) {
      throw new IllegalArgumentException();
    }

    return ContextCompat.getColor(context, colorId);
  }

  /**
   * @return CTA button corner
   */
  public int getCtaConner() {
    // Returns a raw number with no resource lookup: 0 for DIALOG_1 and 6 for DIALOG_2. -1 is free
    // as the marker because neither value is negative.
    int conner = -1;

    switch (this) {
      case DIALOG_1:
        conner = 0;
        break;
      case DIALOG_2:
        conner = 6;
        break;
    }

    if (conner == -1) {
      throw new IllegalArgumentException();
    }

    return conner;
  }


  public float getCtaSize(Context context) {
    int dimensionId = -1;

    switch (this) {
      case DIALOG_1:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case DIALOG_2:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
    }

    if (dimensionId == -1) {
      throw new IllegalArgumentException();
    }

    return context.getResources().getDimension(dimensionId);
  }

  /**
   * @return Typeface.NORMAL, Typeface.BOLD
   */
  public int getCtaStyle() {
    // Typeface.NORMAL is 0, so the -1 marker cannot be mistaken for a real style.
    int style = -1;

    switch (this) {
      case DIALOG_1:
        style = Typeface.NORMAL;
        break;
      case DIALOG_2:
        style = Typeface.NORMAL;
        break;
    }

    if (style == -1) {
      throw new IllegalArgumentException();
    }

    return style;
  }

  public int getCtaTextColor(Context context) {
    int colorValue = -1;
    switch (this) {
      case DIALOG_1:
        colorValue = R.color.color_white;
        break;
      case DIALOG_2:
        colorValue = R.color.color_white;
        break;
    }

    if (colorValue == -1) {
      throw new IllegalArgumentException();
    }

    return ContextCompat.getColor(context, colorValue);
  }


  public int getTitleColor(Context context) {

    int colorValue = -1;

    switch (this) {
      case DIALOG_1:
        colorValue = R.color.color_black;
        break;
      case DIALOG_2:
        colorValue = R.color.color_black;
        break;
    }

    if (colorValue == -1) {
      throw new IllegalArgumentException();
    }

    return ContextCompat.getColor(context, colorValue);
  }

  public float getTitleTextSize(Context context) {

    int dimensionId = -1;

    switch (this) {
      case DIALOG_1:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case DIALOG_2:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
    }

    if (dimensionId == -1) {
      throw new IllegalArgumentException();
    }

    return context.getResources().getDimension(dimensionId);
  }

  public int getTitleTextStyle() {
    // DIALOG_2 is the only dialog with a bold title.
    int style = -1;

    switch (this) {
      case DIALOG_1:
        style = Typeface.NORMAL;
        break;
      case DIALOG_2:
        style = Typeface.BOLD;
        break;
    }

    if (style == -1) {
      throw new IllegalArgumentException();
    }

    return style;
  }

  /**
   * Both dialog layouts show CTA text in upper case.
   */
  public boolean isCtaAllCap() {
    switch (this) {
      case DIALOG_1:
        return true;
      case DIALOG_2:
        return true;
    }

    // Required to compile because Java does not treat an enum switch as exhaustive. It runs only
    // for a constant with no case.
    throw new IllegalArgumentException();
  }

}
