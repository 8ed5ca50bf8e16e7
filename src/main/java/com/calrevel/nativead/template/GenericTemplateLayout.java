/*
 * Holds the look of a native ad template: a background color plus option objects for the title
 * text, body text and call-to-action button. Values are gathered in the nested Builder through
 * chained setters and copied once into the layout by the protected constructor that build calls,
 * so the layout exposes only getters afterwards. Any value not set stays at the Java default,
 * which is zero for the color and null for the three option objects.
 */
package com.calrevel.nativead.template;

import com.calrevel.nativead.template.option.CTAButtonOptions;
import com.calrevel.nativead.template.option.TextViewOptions;

public class GenericTemplateLayout {
    private int backgroundColor;
    private TextViewOptions bodyTextViewOptions;
    private CTAButtonOptions ctaButtonOptions;
    private TextViewOptions titleTextViewOptions;

    /**
     * Protected so subclasses such as NativeBannerLayout can pass their own builder through;
     * because values are copied here, reassigning a builder field after build does not change this
     * instance.
     */
    protected GenericTemplateLayout(GenericTemplateLayout.Builder builder) {
        backgroundColor = builder.backgroundColor;
        titleTextViewOptions = builder.titleTextViewOptions;
        bodyTextViewOptions = builder.bodyTextViewOptions;
        ctaButtonOptions = builder.ctaButtonOptions;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public TextViewOptions getBodyTextViewOptions() {
        return bodyTextViewOptions;
    }

    public CTAButtonOptions getCtaButtonOptions() {
        return ctaButtonOptions;
    }

    public TextViewOptions getTitleTextViewOptions() {
        return titleTextViewOptions;
    }

    public static class Builder {
        int backgroundColor;
        TextViewOptions bodyTextViewOptions;
        CTAButtonOptions ctaButtonOptions;
        TextViewOptions titleTextViewOptions;

        public GenericTemplateLayout build() {
            return new GenericTemplateLayout(this);
        }

        public GenericTemplateLayout.Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public GenericTemplateLayout.Builder setBodyTextViewOptions(TextViewOptions bodyTextViewOptions) {
            this.bodyTextViewOptions = bodyTextViewOptions;
            return this;
        }

        public GenericTemplateLayout.Builder setCtaButtonOptions(CTAButtonOptions ctaButtonOptions) {
            this.ctaButtonOptions = ctaButtonOptions;
            return this;
        }

        public GenericTemplateLayout.Builder setTitleTextViewOptions(TextViewOptions titleTextViewOptions) {
            this.titleTextViewOptions = titleTextViewOptions;
            return this;
        }
    }
}
