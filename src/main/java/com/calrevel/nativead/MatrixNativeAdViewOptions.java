package com.calrevel.nativead;

import android.support.annotation.ColorInt;

import com.calrevel.nativead.template.option.CTAButtonOptions;
import com.calrevel.nativead.template.option.TextViewOptions;

/**
 * Immutable snapshot of a builder. Fields are read once at construction, so later builder calls do
 * not change an instance already built.
 */
public final class MatrixNativeAdViewOptions {

  @ColorInt
  private int backgroundColor;

  private TextViewOptions titleOptions;
  private TextViewOptions bodyOptions;
  private CTAButtonOptions ctaOptions;

  /**
   * Option objects are held by reference, not copied. Any of the three is null if its setter was
   * never called.
   */
  public MatrixNativeAdViewOptions(MatrixNativeAdViewOptions$Builder builder) {
    this.titleOptions = builder.titleOptions;
    this.bodyOptions = builder.bodyOptions;
    this.ctaOptions = builder.ctaOptions;
    this.backgroundColor = builder.backgroundColor;
  }

  @ColorInt
  public int getBackgroundColor() {
    return backgroundColor;
  }

  public TextViewOptions getBodyOptions() {
    return bodyOptions;
  }

  public CTAButtonOptions getCtaOptions() {
    return ctaOptions;
  }

  public TextViewOptions getTitleOptions() {
    return titleOptions;
  }

}
