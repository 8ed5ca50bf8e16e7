package com.calrevel.nativead.template;

import com.calrevel.nativead.template.option.CTAButtonOptions;
import com.calrevel.nativead.template.option.TextViewOptions;

/**
 * Fields are package-private so the layout constructor can read them directly. Every setter
 * returns this for chaining, and each build call creates a new layout.
 */
public class GenericTemplateLayout$Builder {
    int backgroundColor;
    TextViewOptions bodyTextViewOptions;
    CTAButtonOptions ctaButtonOptions;
    TextViewOptions titleTextViewOptions;

    public GenericTemplateLayout build() {
        return new GenericTemplateLayout(this);
    }

    public GenericTemplateLayout$Builder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public GenericTemplateLayout$Builder setBodyTextViewOptions(TextViewOptions bodyTextViewOptions) {
        this.bodyTextViewOptions = bodyTextViewOptions;
        return this;
    }

    public GenericTemplateLayout$Builder setCtaButtonOptions(CTAButtonOptions ctaButtonOptions) {
        this.ctaButtonOptions = ctaButtonOptions;
        return this;
    }

    public GenericTemplateLayout$Builder setTitleTextViewOptions(TextViewOptions titleTextViewOptions) {
        this.titleTextViewOptions = titleTextViewOptions;
        return this;
    }
}
