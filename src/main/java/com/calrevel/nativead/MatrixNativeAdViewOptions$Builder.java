package com.calrevel.nativead;

import android.graphics.Color;
import android.support.annotation.ColorInt;

import com.calrevel.nativead.template.option.CTAButtonOptions;
import com.calrevel.nativead.template.option.TextViewOptions;

/**
 * Fields are package-private so the options constructor can read them directly.
 */
public class MatrixNativeAdViewOptions$Builder {

  /**
   * Defaults to opaque white when setBackgroundColor is never called. The three option fields
   * default to null.
   */
  @ColorInt
  int backgroundColor = Color.WHITE;

  TextViewOptions titleOptions;
  TextViewOptions bodyOptions;
  CTAButtonOptions ctaOptions;

  /**
   * Can be called repeatedly, and each result captures the values set at that moment.
   */
  public MatrixNativeAdViewOptions build() {
    return new MatrixNativeAdViewOptions(this);
  }

  /**
   * Expects a resolved ARGB color, not a color resource ID.
   */
  public MatrixNativeAdViewOptions$Builder setBackgroundColor(@ColorInt int backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }

  public MatrixNativeAdViewOptions$Builder setBodyOptions(TextViewOptions bodyOptions) {
    this.bodyOptions = bodyOptions;
    return this;
  }

  public MatrixNativeAdViewOptions$Builder setCtaOptions(CTAButtonOptions ctaOptions) {
    this.ctaOptions = ctaOptions;
    return this;
  }

  public MatrixNativeAdViewOptions$Builder setTitleOptions(TextViewOptions titleOptions) {
    this.titleOptions = titleOptions;
    return this;
  }
}
