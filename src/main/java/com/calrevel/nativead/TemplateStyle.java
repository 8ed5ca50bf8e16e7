/*
 * Maps each ad template to its layout resource and to the default colors, text sizes, text styles
 * and call-to-action button settings drawn with it. Every getter switches on the constant, picks a
 * resource ID or a raw value, and resolves color and dimension IDs against the caller's Context. A
 * -1 left after the switch marks a constant with no case and raises IllegalArgumentException. A
 * new constant therefore needs a case in every getter, or just the getters missing it fail at run
 * time.
 */
package com.calrevel.nativead;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import com.calrevel.R;

public enum TemplateStyle {
  BANNER_2(R.layout.layout_native_ad_template_banner_style_2),
  INFEED_1(R.layout.layout_native_ad_template_infeed_style_1),
  INFEED_2(R.layout.layout_native_ad_template_infeed_style_2),
  INFEED_3(R.layout.layout_native_ad_template_infeed_style_3),
  INFEED_4(R.layout.layout_native_ad_template_infeed_style_4);

  /**
   * Layout resource for this template, returned unchanged by getResId.
   */
  private int layoutResId;

  TemplateStyle(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  /**
   * Picks a color resource per constant and returns it as a packed ARGB int through ContextCompat.
   * INFEED_1 alone uses the translucent dark color_black_trans_70, and the rest use white. -1
   * works as the unset marker because app resource IDs are never -1.
   */
  public int getBackgroundColor(Context context) {
    int colorValue = -1;

    switch (this) {
      case BANNER_2:
        colorValue = R.color.color_white;
        break;
      case INFEED_1:
        colorValue = R.color.color_black_trans_70;
        break;
      case INFEED_2:
        colorValue = R.color.color_white;
        break;
      case INFEED_3:
        colorValue = R.color.color_white;
        break;
      case INFEED_4:
        colorValue = R.color.color_white;
        break;
    }

    // True only for a constant without a case above, which would otherwise pass -1 to the resource
    // lookup.
    if (colorValue == -1) {
      throw new IllegalArgumentException();
    }

    return ContextCompat.getColor(context, colorValue);
  }

  /**
   * INFEED_1 pairs white body text with its dark background, while the others use grey on white.
   */
  public int getBodyColor(Context context) {
    int colorValue = -1;

    switch (this) {
      case BANNER_2:
        colorValue = R.color.color_grey;
        break;
      case INFEED_1:
        colorValue = R.color.color_white;
        break;
      case INFEED_2:
        colorValue = R.color.color_grey;
        break;
      case INFEED_3:
        colorValue = R.color.color_grey;
        break;
      case INFEED_4:
        colorValue = R.color.color_grey;
        break;
    }

    if (colorValue == -1) {
      throw new IllegalArgumentException();
    }

    return ContextCompat.getColor(context, colorValue);
  }

  /**
   * Returns pixels, not sp: getDimension applies the display density and, for an sp resource, the
   * user's font scale. All five templates currently share ad_matrix_sp14.
   */
  public float getBodyTextSize(Context context) {
    int dimensionId = -1;

    switch (this) {
      case BANNER_2:
        dimensionId = R.dimen.ad_matrix_sp14;
        break;
      case INFEED_1:
        dimensionId = R.dimen.ad_matrix_sp14;
        break;
      case INFEED_2:
        dimensionId = R.dimen.ad_matrix_sp14;
        break;
      case INFEED_3:
        dimensionId = R.dimen.ad_matrix_sp14;
        break;
      case INFEED_4:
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
      case BANNER_2:
        colorId = R.color.color_default_cta_bg;
        break;
      case INFEED_1:
        colorId = R.color.color_default_cta_bg;
        break;
      case INFEED_2:
        colorId = R.color.color_default_cta_bg;
        break;
      case INFEED_3:
        colorId = R.color.color_default_cta_bg;
        break;
      case INFEED_4:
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
  public int getCtaCorner() {
    // Returns a plain number with no resource lookup or unit conversion: 0 for INFEED_1, 100 for
    // INFEED_3 and 6 for the others. Because no valid value is negative, -1 still works as the
    // unmatched marker.
    int value = -1;

    switch (this) {
      case BANNER_2:
        value = 6;
        break;
      case INFEED_1:
        value = 0;
        break;
      case INFEED_2:
        value = 6;
        break;
      case INFEED_3:
        value = 100;
        break;
      case INFEED_4:
        value = 6;
        break;
    }

    if (value == -1) {
      throw new IllegalArgumentException();
    }

    return value;
  }

  /**
   * Same pixel conversion as getBodyTextSize, from the shared ad_matrix_sp16 resource.
   */
  public float getCtaSize(Context context) {
    int dimensionId = -1;

    switch (this) {
      case BANNER_2:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case INFEED_1:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case INFEED_2:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case INFEED_3:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case INFEED_4:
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
    // Typeface.NORMAL is 0 and Typeface.BOLD is 1, so -1 cannot collide with a real style.
    int value = -1;

    switch (this) {
      case BANNER_2:
        value = Typeface.NORMAL;
        break;
      case INFEED_1:
        value = Typeface.NORMAL;
        break;
      case INFEED_2:
        value = Typeface.NORMAL;
        break;
      case INFEED_3:
        value = Typeface.NORMAL;
        break;
      case INFEED_4:
        value = Typeface.NORMAL;
        break;
    }

    if (value == -1) {
      throw new IllegalArgumentException();
    }

    return value;
  }

  public int getCtaTextColor(Context context) {
    int colorValue = -1;

    switch (this) {
      case BANNER_2:
        colorValue = R.color.color_white;
        break;
      case INFEED_1:
        colorValue = R.color.color_white;
        break;
      case INFEED_2:
        colorValue = R.color.color_white;
        break;
      case INFEED_3:
        colorValue = R.color.color_white;
        break;
      case INFEED_4:
        colorValue = R.color.color_white;
        break;
    }

    if (colorValue == -1) {
      throw new IllegalArgumentException();
    }

    return ContextCompat.getColor(context, colorValue);
  }

  public int getResId() {
    return layoutResId;
  }

  /**
   * Follows the same rule as the body color: white only for INFEED_1 and black elsewhere.
   */
  public int getTitleColor(Context context) {
    int colorValue = -1;

    switch (this) {
      case BANNER_2:
        colorValue = R.color.color_black;
        break;
      case INFEED_1:
        colorValue = R.color.color_white;
        break;
      case INFEED_2:
        colorValue = R.color.color_black;
        break;
      case INFEED_3:
        colorValue = R.color.color_black;
        break;
      case INFEED_4:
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
      case BANNER_2:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case INFEED_1:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case INFEED_2:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case INFEED_3:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
      case INFEED_4:
        dimensionId = R.dimen.ad_matrix_sp16;
        break;
    }

    if (dimensionId == -1) {
      throw new IllegalArgumentException();
    }

    return context.getResources().getDimension(dimensionId);
  }

  /**
   * INFEED_4 is the only template whose title is bold.
   */
  public int getTitleTextStyle() {
    int value = -1;

    switch (this) {
      case BANNER_2:
        value = Typeface.NORMAL;
        break;
      case INFEED_1:
        value = Typeface.NORMAL;
        break;
      case INFEED_2:
        value = Typeface.NORMAL;
        break;
      case INFEED_3:
        value = Typeface.NORMAL;
        break;
      case INFEED_4:
        value = Typeface.BOLD;
        break;
    }

    if (value == -1) {
      throw new IllegalArgumentException();
    }

    return value;
  }

  /**
   * Each case returns directly. CTA text is upper-case for INFEED_1, INFEED_3 and INFEED_4 and not
   * for BANNER_2 or INFEED_2.
   */
  public boolean isCtaAllCap() {
    switch (this) {
      case BANNER_2:
        return false;
      case INFEED_1:
        return true;
      case INFEED_2:
        return false;
      case INFEED_3:
        return true;
      case INFEED_4:
        return true;
    }

    // Java does not treat a switch over an enum as exhaustive, so this throw is needed to compile.
    // It runs only for a constant with no case.
    throw new IllegalArgumentException();
  }

}
