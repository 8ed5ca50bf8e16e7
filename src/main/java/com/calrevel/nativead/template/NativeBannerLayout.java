/*
 * Specializes the generic template layout for a native banner and adds no settings of its own. Its
 * Builder overrides each setter only to narrow the return type, so a chain such as new
 * NativeBannerLayout.Builder().setBackgroundColor(c).setTitleTextViewOptions(o).build() keeps the
 * subtype and yields a NativeBannerLayout rather than the base class.
 */
package com.calrevel.nativead.template;

import com.calrevel.nativead.template.option.CTAButtonOptions;
import com.calrevel.nativead.template.option.TextViewOptions;

public class NativeBannerLayout extends GenericTemplateLayout {

    /**
     * Package-private, so code outside this package creates instances only through the nested
     * Builder.
     */
    NativeBannerLayout(NativeBannerLayout.Builder builder) {
        super(builder);
    }

    public static class Builder extends GenericTemplateLayout.Builder {

        @Override
        public NativeBannerLayout build() {
            return new NativeBannerLayout(this);
        }

        @Override
        public NativeBannerLayout.Builder setBackgroundColor(int backgroundColor) {
            super.setBackgroundColor(backgroundColor);
            return this;
        }

        @Override
        public NativeBannerLayout.Builder setBodyTextViewOptions(TextViewOptions bodyTextViewOptions) {
            super.setBodyTextViewOptions(bodyTextViewOptions);
            return this;
        }

        @Override
        public NativeBannerLayout.Builder setCtaButtonOptions(CTAButtonOptions ctaButtonOptions) {
            super.setCtaButtonOptions(ctaButtonOptions);
            return this;
        }

        @Override
        public NativeBannerLayout.Builder setTitleTextViewOptions(TextViewOptions titleTextViewOptions) {
            super.setTitleTextViewOptions(titleTextViewOptions);
            return this;
        }
    }
}
