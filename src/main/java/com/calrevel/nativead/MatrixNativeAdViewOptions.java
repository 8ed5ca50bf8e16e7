/*
 * Holds the look of a native ad view: a background color plus option objects for the title, body
 * and call-to-action button. Callers fill a nested Builder and call build, which copies the
 * builder's current values into a new instance. The instance has no setters, so later builder
 * changes do not reach objects already built.
 */
package com.calrevel.nativead;

import android.support.annotation.ColorInt;

import com.calrevel.nativead.template.option.CTAButtonOptions;
import com.calrevel.nativead.template.option.TextViewOptions;
import android.graphics.Color;

public final class MatrixNativeAdViewOptions {

  @ColorInt
  private int backgroundColor;

  private TextViewOptions titleOptions;
  private TextViewOptions bodyOptions;
  private CTAButtonOptions ctaOptions;

  /**
   * Reads the builder's fields directly, so any option never set on the builder arrives here as
   * null.
   */
  public MatrixNativeAdViewOptions(MatrixNativeAdViewOptions.Builder builder) {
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

    public static class Builder {

      /**
       * Defaults to opaque white, so the background has a value even when setBackgroundColor is
       * never called.
       */
      @ColorInt
      int backgroundColor = Color.WHITE;

      TextViewOptions titleOptions;
      TextViewOptions bodyOptions;
      CTAButtonOptions ctaOptions;

      /**
       * Each call makes a new instance from the builder's state at that moment, so one builder can
       * produce several variants.
       */
      public MatrixNativeAdViewOptions build() {
        return new MatrixNativeAdViewOptions(this);
      }

      public MatrixNativeAdViewOptions.Builder setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
      }

      public MatrixNativeAdViewOptions.Builder setBodyOptions(TextViewOptions bodyOptions) {
        this.bodyOptions = bodyOptions;
        return this;
      }

      public MatrixNativeAdViewOptions.Builder setCtaOptions(CTAButtonOptions ctaOptions) {
        this.ctaOptions = ctaOptions;
        return this;
      }

      public MatrixNativeAdViewOptions.Builder setTitleOptions(TextViewOptions titleOptions) {
        this.titleOptions = titleOptions;
        return this;
      }
    }
}
