package com.calrevel.nativead.template;

/**
 * Adds no fields of its own. Banner builders return this type.
 */
public class NativeBannerLayout extends GenericTemplateLayout {

    NativeBannerLayout(NativeBannerLayout$Builder builder) {
        super(builder);
    }
}
