/*
 * Renders one native ad from any of several ad channels into a layout the host provides or one
 * inflated from a template. Callers either register their own title, body, icon, call-to-action,
 * media and ad-choices views through the setters and then call setAdView(GenericNativeAd), or call
 * the four-argument setAdView, which resolves a TemplateStyle plus optional overrides into the
 * style fields, inflates and styles the template, and registers its views the same way.
 * setAdView(GenericNativeAd) detaches and clears the previous content, then dispatches on the ad's
 * channel to one bind method. Each bind method reaches the SDK's ad object by reflection, fills
 * the registered views, and registers click areas with the SDK. The registered views, click flags
 * and listener are shared state that must be set before binding; most failures during binding are
 * printed and swallowed.
 */
package com.calrevel.nativead;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevel.R;
import com.calrevel.nativead.template.util.DrawableUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A final FrameLayout whose children are replaced on each bind. The new child is either adLayout
 * itself or, on the admob path, an SDK wrapper view that holds adLayout.
 */
public final class MatrixNativeAdView extends FrameLayout {

  public MatrixNativeAdView(@NonNull final Context context) {
    this(context, null);
  }

  public MatrixNativeAdView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Style attributes are read only when mna_style is present. Every other attribute falls back to
   * the chosen TemplateStyle's value, so XML can override a single field and inherit the rest.
   * mna_style is an ordinal into TemplateStyle.values(): 0 picks the first constant, and an index
   * past the end throws ArrayIndexOutOfBoundsException. With no attrs or no mna_style,
   * templateStyle stays null and the style fields keep their Java defaults (0, false, null) until
   * applyStyle fills them.
   */
  public MatrixNativeAdView(@NonNull final Context context, @Nullable final AttributeSet attrs,
                            final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;

    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MatrixNativeAdView, 0,
              0);

      int styleIndex = a.getInt(R.styleable.MatrixNativeAdView_mna_style, -1);
      // -1 is the default handed to getInt, so it means the attribute is absent. The TypedArray is
      // still recycled on this early exit so it goes back to the framework.
      if (styleIndex == -1) {
        // default style
        a.recycle();
        return;
      }
      templateStyle = TemplateStyle.values()[styleIndex];

      titleSize = a.getDimension(R.styleable.MatrixNativeAdView_mna_title_size,
              templateStyle.getTitleTextSize(this.context));
      titleColor = a.getColor(R.styleable.MatrixNativeAdView_mna_title_color,
              templateStyle.getTitleColor(this.context));
      titleAllCaps = a.getBoolean(R.styleable.MatrixNativeAdView_mna_title_all_cap, false);
      // Both the attribute and getTitleTextStyle() give a TextStyle ordinal, so the template's
      // value serves as the default index.
      titleTextStyle = TextStyle.values()[
              a.getInt(R.styleable.MatrixNativeAdView_mna_title_style,
                      templateStyle.getTitleTextStyle())];

      bodySize = a.getDimension(R.styleable.MatrixNativeAdView_mna_body_size,
              templateStyle.getBodyTextSize(this.context));
      bodyColor = a.getColor(R.styleable.MatrixNativeAdView_mna_body_color,
              templateStyle.getBodyColor(this.context));
      bodyAllCaps = a.getBoolean(R.styleable.MatrixNativeAdView_mna_body_all_cap, false);
      // Unlike title and CTA, the body style falls back to ordinal 0 rather than to a template
      // value.
      bodyTextStyle = TextStyle.values()[a.getInt(R.styleable.MatrixNativeAdView_mna_body_style, 0)];

      ctaSize = a.getDimension(R.styleable.MatrixNativeAdView_mna_cta_size,
              templateStyle.getCtaSize(this.context));
      ctaTextColor = a.getColor(R.styleable.MatrixNativeAdView_mna_cta_text_color,
              templateStyle.getCtaTextColor(this.context));
      ctaAllCaps = a.getBoolean(R.styleable.MatrixNativeAdView_mna_cta_all_cap,
              templateStyle.isCtaAllCap());
      ctaTextStyle = TextStyle.values()[
              a.getInt(R.styleable.MatrixNativeAdView_mna_cta_style, templateStyle.getCtaStyle())];
      // Read as a plain integer, not a dimension. It is later passed with ctaBackgroundColor to
      // DrawableUtil.makeSelector.
      ctaCorner = a.getInteger(R.styleable.MatrixNativeAdView_mna_cta_corner,
              templateStyle.getCtaCorner());
      ctaBackgroundColor = a.getColor(R.styleable.MatrixNativeAdView_mna_cta_bg_color,
              templateStyle.getCtaBackground(this.context));

      backgroundColor = a.getColor(R.styleable.MatrixNativeAdView_mna_background_color,
              templateStyle.getBackgroundColor(this.context));
      a.recycle();
    }
  }

  /**
   * Binds an ad whose wrapper exposes getNativeAd(). The SDK classes are loaded through the
   * context's class loader, so they are resolved only at run time. Each registered view gets its
   * text or image. A view joins clickableViews through its separate click view if one was set,
   * otherwise through itself when its clickable flag is true; a set click view always wins over
   * the flag. The list goes to registerViewForInteraction with adLayout as the container. A
   * reflective failure, such as a missing class or method, is printed and leaves whatever was
   * bound up to that point.
   */
  @SuppressWarnings("unchecked")
  private void bindFacebookAd(GenericNativeAd genericNativeAd) {
    try {
      Object nativeAd;

      // getDeclaredMethod finds only methods declared on the wrapper's own concrete class, not
      // inherited ones.
      nativeAd = genericNativeAd.getClass().getDeclaredMethod("getNativeAd").invoke(genericNativeAd);

      Class cNativeAd =
              context.getClassLoader().loadClass("com.facebook.ads.NativeAd");
      Class cImage =
              context.getClassLoader().loadClass("com.facebook.ads.NativeAd$Image");

      Method getAdTitle = cNativeAd.getDeclaredMethod("getAdTitle");
      Method getAdSubtitle = cNativeAd.getDeclaredMethod("getAdSubtitle");
      Method getAdIcon = cNativeAd.getDeclaredMethod("getAdIcon");
      Method downloadAndDisplayImage = cNativeAd.getDeclaredMethod("downloadAndDisplayImage", cImage, ImageView.class);
      Method getAdCallToAction = cNativeAd.getDeclaredMethod("getAdCallToAction");
      Method registerViewForInteraction = cNativeAd.getDeclaredMethod("registerViewForInteraction", View.class, List.class);

      // A fresh list on each bind, so click views from an earlier ad are not registered again.
      this.clickableViews = new ArrayList<View>();
      if (this.titleView != null) {
        this.titleView.setText((CharSequence) getAdTitle.invoke(nativeAd));

        if (this.titleClickView != null) {
          this.clickableViews.add(this.titleClickView);
        } else if (this.titleClickable) {
          this.clickableViews.add(this.titleView);
        }
      }

      if (this.bodyView != null) {
        this.bodyView.setText((CharSequence) getAdSubtitle.invoke(nativeAd));

        if (this.bodyClickView != null) {
          this.clickableViews.add(this.bodyClickView);
        } else if (this.bodyClickable) {
          this.clickableViews.add(this.bodyView);
        }
      }

      if (this.iconView != null) {
        // Invoked with a null receiver, so downloadAndDisplayImage is called as a static method.
        // It receives the image object returned by getAdIcon and the target ImageView.
        downloadAndDisplayImage.invoke(null, getAdIcon.invoke(nativeAd), this.iconView);


        if (this.iconClickView != null) {
          this.clickableViews.add(this.iconClickView);
        } else if (this.iconClickable) {
          this.clickableViews.add(this.iconView);
        }
      }

      if (this.ctaView != null) {
        // Button extends TextView, so both branches set the same text. setAdCallToAction only
        // accepts TextViews, which means one branch always matches.
        if (this.ctaView instanceof Button) {
          ((Button) this.ctaView).setText((CharSequence) getAdCallToAction.invoke(nativeAd));
        } else if (this.ctaView instanceof TextView) {
          ((TextView) this.ctaView).setText((CharSequence) getAdCallToAction.invoke(nativeAd));
        }

        if (this.ctaClickView != null) {
          this.clickableViews.add(this.ctaClickView);
        } else if (this.ctaClickable) {
          this.clickableViews.add(this.ctaView);
        }
      }

      if (this.adChoicesLayout != null) {
        this.adChoicesLayout.setVisibility(View.VISIBLE);
        // Built through its (Context, NativeAd, boolean) constructor, with adChoicesEnabled as the
        // flag. removeAllViews runs first so repeated binds leave a single ad-choices child.
        Object adChoicesView = context.getClassLoader().loadClass("com.facebook.ads.AdChoicesView")
                .getDeclaredConstructor(Context.class, cNativeAd, boolean.class)
                .newInstance(context, nativeAd, this.adChoicesEnabled);
        this.adChoicesLayout.removeAllViews();
        this.adChoicesLayout.addView((ViewGroup) adChoicesView);
      }

      if (this.mediaView != null) {

        // A media view that already has its own listener is bound with it. Otherwise this view's
        // listener is wrapped so banner loading goes to loadBanner. With neither, setAdView is not
        // called and the media view keeps its previous content.
        if (this.mediaView.getListener() != null) {
          this.mediaView.setAdView(genericNativeAd, this.mediaAutoPlay);
        } else if (this.listener != null) {
          this.mediaView.setAdView(genericNativeAd, this.mediaAutoPlay,
                  new MatrixNativeAdMediaView.Listener() {
                    @Override
                    public void loadBanner(final String url, final ImageView ivBanner) {
                      listener.loadBanner(url, ivBanner);
                    }
                  });
        }

        if (this.mediaClickable) {
          this.clickableViews.add(this.mediaView);
        }
      }

      // setAdView(GenericNativeAd) detached adLayout from its old parent, so adding it here does
      // not break Android's one-parent rule. adLayout is attached before the SDK registration call
      // that follows.
      this.addView(adLayout);
      registerViewForInteraction.invoke(nativeAd, adLayout, this.clickableViews);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads both possible ad objects from the wrapper and prefers the app-install ad when both are
   * set. Each branch builds the SDK's matching ad view, sized like adLayout, and sets the ad on
   * it. It then fills our views and tells the SDK view which of them are the headline, body, icon
   * or logo, and CTA views, following the same click-view-over-flag rule. adLayout then goes
   * inside the SDK view, which becomes this view's child. Ad choices stay hidden on this path.
   */
  @SuppressWarnings("unchecked")
  private void bindAdmobAd(GenericNativeAd genericNativeAd) {
    try {
      // The casts require adLayout to carry FrameLayout.LayoutParams, as it does when its parent
      // was a FrameLayout such as this view. A different params type throws ClassCastException,
      // which is caught below, and nothing is bound. A new params object is made because the SDK
      // view needs its own instance.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
              ((FrameLayout.LayoutParams) adLayout.getLayoutParams()).width,
              ((FrameLayout.LayoutParams) adLayout.getLayoutParams()).height);

      Method getNativeAppInstallAd = genericNativeAd.getClass().getDeclaredMethod("getNativeAppInstallAd");
      // setAccessible lets the call succeed even when the wrapper's getter is not public.
      if (!getNativeAppInstallAd.isAccessible()) getNativeAppInstallAd.setAccessible(true);
      Object nativeAppInstallAd = getNativeAppInstallAd.invoke(genericNativeAd);

      Method getNativeContentAd = genericNativeAd.getClass().getDeclaredMethod("getNativeContentAd");
      if (!getNativeContentAd.isAccessible()) getNativeContentAd.setAccessible(true);
      Object nativeContentAd = getNativeContentAd.invoke(genericNativeAd);

      if (this.adChoicesLayout != null) {
        this.adChoicesLayout.setVisibility(View.GONE);
      }

      Class cNativeAd = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeAd");
      // If the wrapper holds neither ad object, neither branch runs and this view stays empty
      // after setAdView cleared it.
      if (nativeAppInstallAd != null) {
        Class cNativeAppInstallAd = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeAppInstallAd");
        Class cNativeAppInstallAdView = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeAppInstallAdView");

        Object nativeAppInstallAdView = cNativeAppInstallAdView.getDeclaredConstructor(Context.class).newInstance(context);
        ((ViewGroup) nativeAppInstallAdView).setLayoutParams(params);

        // getMethod also finds public methods inherited from superclasses, unlike the
        // getDeclaredMethod lookups used elsewhere.
        cNativeAppInstallAdView.getMethod("setNativeAd", cNativeAd).invoke(nativeAppInstallAdView, nativeAppInstallAd);

        Method setHeadlineViewNative = cNativeAppInstallAdView.getDeclaredMethod("setHeadlineView", View.class);
        Method setBodyViewNative = cNativeAppInstallAdView.getDeclaredMethod("setBodyView", View.class);
        Method setIconViewNative = cNativeAppInstallAdView.getDeclaredMethod("setIconView", View.class);
        Method setCallToActionViewNative = cNativeAppInstallAdView.getDeclaredMethod("setCallToActionView", View.class);

        Method getHeadlineNative = cNativeAppInstallAd.getDeclaredMethod("getHeadline");
        Method getBodyNative = cNativeAppInstallAd.getDeclaredMethod("getBody");
        Method getIconNative = cNativeAppInstallAd.getDeclaredMethod("getIcon");
        // The icon image and its Drawable are fetched up front, before checking whether an icon
        // view was registered.
        Object iconImage = getIconNative.invoke(nativeAppInstallAd);
        Method getDrawableImage = context.getClassLoader()
                .loadClass("com.google.android.gms.ads.formats.NativeAd$Image").getDeclaredMethod("getDrawable");
        Object drawable = getDrawableImage.invoke(iconImage);
        Method getCallToActionNative = cNativeAppInstallAd.getDeclaredMethod("getCallToAction");

        if (this.titleView != null) {
          this.titleView.setText((CharSequence) getHeadlineNative.invoke(nativeAppInstallAd));
          if (this.titleClickView != null) {
            setHeadlineViewNative.invoke(nativeAppInstallAdView, this.titleClickView);
          } else if (this.titleClickable) {
            setHeadlineViewNative.invoke(nativeAppInstallAdView, this.titleView);
          }
        }

        if (this.bodyView != null) {
          this.bodyView.setText((CharSequence) getBodyNative.invoke(nativeAppInstallAd));
          if (this.bodyClickView != null) {
            setBodyViewNative.invoke(nativeAppInstallAdView, this.bodyClickView);
          } else if (this.bodyClickable) {
            setBodyViewNative.invoke(nativeAppInstallAdView, this.bodyView);
          }

        }

        if (this.iconView != null) {
          this.iconView.setImageDrawable((Drawable) drawable);
          if (this.iconClickView != null) {
            setIconViewNative.invoke(nativeAppInstallAdView, this.iconClickView);
          } else if (this.iconClickable) {
            setIconViewNative.invoke(nativeAppInstallAdView, this.iconView);
          }
        }

        if (this.ctaView != null) {
          if (this.ctaView instanceof Button) {
            ((Button) ctaView).setText(
                    (CharSequence) getCallToActionNative.invoke(nativeAppInstallAd));
          } else if (this.ctaView instanceof TextView) {
            ((TextView) this.ctaView).setText(
                    (CharSequence) getCallToActionNative.invoke(nativeAppInstallAd));
          }
          if (this.ctaClickView != null) {
            setCallToActionViewNative.invoke(nativeAppInstallAdView, ctaClickView);
          } else if (this.ctaClickable) {
            setCallToActionViewNative.invoke(nativeAppInstallAdView, this.ctaView);
          }

        }

        if (this.mediaView != null) {
          if (this.mediaView.getListener() != null) {
            this.mediaView.setAdView(genericNativeAd, (ViewGroup) nativeAppInstallAdView, this.mediaAutoPlay, this.mediaClickable);
          } else if (this.listener != null) {
            this.mediaView.setAdView(genericNativeAd, (ViewGroup) nativeAppInstallAdView, this.mediaAutoPlay,
                    this.mediaClickable, new MatrixNativeAdMediaView.Listener() {
                      @Override
                      public void loadBanner(final String url, final ImageView ivBanner) {
                        listener.loadBanner(url, ivBanner);
                      }
                    });
          }
        }

        ((ViewGroup) nativeAppInstallAdView).addView(adLayout);
        // The SDK view, now holding adLayout, becomes the only child of this view.
        this.addView(((View) nativeAppInstallAdView));

      } else if (nativeContentAd != null) {
        Class cNativeContentAd = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeContentAd");
        Class cNativeContentAdView = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeContentAdView");

        Object nativeContentAdView = cNativeContentAdView.getDeclaredConstructor(Context.class).newInstance(context);
        ((ViewGroup) nativeContentAdView).setLayoutParams(params);

        cNativeContentAdView.getMethod("setNativeAd", cNativeAd).invoke(nativeContentAdView, nativeContentAd);

        Method setHeadlineViewNative = cNativeContentAdView.getDeclaredMethod("setHeadlineView", View.class);
        Method setBodyViewNative = cNativeContentAdView.getDeclaredMethod("setBodyView", View.class);
        Method setLogoViewNative = cNativeContentAdView.getDeclaredMethod("setLogoView", View.class);
        Method setCallToActionViewNative = cNativeContentAdView.getDeclaredMethod("setCallToActionView", View.class);

        Method getHeadlineNative = cNativeContentAd.getDeclaredMethod("getHeadline");
        Method getBodyNative = cNativeContentAd.getDeclaredMethod("getBody");
        Method getLogoNative = cNativeContentAd.getDeclaredMethod("getLogo");
        Object logoImage = getLogoNative.invoke(nativeContentAd);
        Method getDrawableImage = context.getClassLoader()
                .loadClass("com.google.android.gms.ads.formats.NativeAd$Image").getDeclaredMethod("getDrawable");

        // A content ad may have no logo. In that case drawable stays null, the icon view is
        // hidden, and no logo view is registered with the SDK view.
        Object drawable = null;
        if (logoImage != null) {
          drawable = getDrawableImage.invoke(logoImage);
        }
        Method getCallToActionNative = cNativeContentAd.getDeclaredMethod("getCallToAction");

        if (this.titleView != null) {
          this.titleView.setText((CharSequence) getHeadlineNative.invoke(nativeContentAd));
          if (this.titleClickView != null) {
            setHeadlineViewNative.invoke(nativeContentAdView, this.titleClickView);
          } else if (this.titleClickable) {
            setHeadlineViewNative.invoke(nativeContentAdView, this.titleView);
          }
        }

        if (this.bodyView != null) {
          this.bodyView.setText((CharSequence) getBodyNative.invoke(nativeContentAd));
          if (this.bodyClickView != null) {
            setBodyViewNative.invoke(nativeContentAdView, this.bodyClickView);
          } else if (this.bodyClickable) {
            setBodyViewNative.invoke(nativeContentAdView, this.bodyView);
          }
        }

        if (this.iconView != null) {
          // For example, a content ad without a logo sets iconView to GONE. A later ad with a logo
          // sets it back to VISIBLE, because the same view is reused.
          if (drawable != null) {
            iconView.setVisibility(VISIBLE);
            this.iconView.setImageDrawable((Drawable) drawable);
            if (this.iconClickView != null) {
              setLogoViewNative.invoke(nativeContentAdView, this.iconClickView);
            } else if (this.iconClickable) {
              setLogoViewNative.invoke(nativeContentAdView, this.iconView);
            }
          } else {
            iconView.setVisibility(GONE);
          }

        }

        if (this.ctaView != null) {
          if (this.ctaView instanceof Button) {
            ((Button) ctaView).setText((CharSequence) getCallToActionNative.invoke(nativeContentAd));
          } else if (this.ctaView instanceof TextView) {
            ((TextView) this.ctaView).setText((CharSequence) getCallToActionNative.invoke(nativeContentAd));
          }
          if (this.ctaClickView != null) {
            setCallToActionViewNative.invoke(nativeContentAdView, this.ctaClickView);
          } else if (this.ctaClickable) {
            setCallToActionViewNative.invoke(nativeContentAdView, this.ctaView);
          }
        }

        if (this.mediaView != null) {
          if (this.mediaView.getListener() != null) {
            this.mediaView.setAdView(genericNativeAd, (ViewGroup) nativeContentAdView, this.mediaAutoPlay, this.adChoicesEnabled);
          } else if (this.listener != null) {
            this.mediaView.setAdView(genericNativeAd, (ViewGroup) nativeContentAdView, this.mediaAutoPlay,
                    this.adChoicesEnabled, new MatrixNativeAdMediaView.Listener() {
                      @Override
                      public void loadBanner(final String url, final ImageView ivBanner) {
                        listener.loadBanner(url, ivBanner);
                      }
                    });
          }
        }

        // Here the SDK view is attached to this view first and adLayout is added into it
        // afterwards. The resulting hierarchy matches the install-ad branch.
        this.addView(((View) nativeContentAdView));
        ((ViewGroup) nativeContentAdView).addView(adLayout);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills texts from the ad object and asks the listener to load the icon and the ad-choice image
   * by URL. It builds an ad-choice ImageView that opens the ad's link and registers one click area
   * with registeADClickArea. No clickable list is used on this path.
   */
  @SuppressWarnings("unchecked")
  private void bindPridefenAd(final GenericNativeAd genericNativeAd) {
    try {
      Object nativeAd;

      nativeAd = genericNativeAd.getClass().getDeclaredMethod("getCtAdvanceNative").invoke(genericNativeAd);

      Class cNativeAd = context.getClassLoader().loadClass("com.pridefen.ads.core.CTAdvanceNative");

      Method getTitle = cNativeAd.getDeclaredMethod("getTitle");
      Method getDesc = cNativeAd.getDeclaredMethod("getDesc");
      Method getIconUrl = cNativeAd.getDeclaredMethod("getIconUrl");
      Method getButtonStr = cNativeAd.getDeclaredMethod("getButtonStr");
      Method getAdChoiceIconUrl = cNativeAd.getDeclaredMethod("getAdChoiceIconUrl");
      Method getAdChoiceLinkUrl = cNativeAd.getDeclaredMethod("getAdChoiceLinkUrl");

      Method registeADClickArea = cNativeAd.getDeclaredMethod("registeADClickArea", View.class);


      if (this.adChoicesLayout != null) {
        this.adChoicesLayout.setVisibility(View.VISIBLE);

        // A new ImageView is created on each bind. removeAllViews below keeps the layout to a
        // single ad-choice child.
        ImageView adChoiceView = new ImageView(this.context);
        adChoiceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The link is read once at bind time and captured by the click listener. A null or empty
        // link makes the click a no-op.
        final String link = (String) getAdChoiceLinkUrl.invoke(nativeAd);
        adChoiceView.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              if (TextUtils.isEmpty(link)) return;

              Intent i = new Intent(Intent.ACTION_VIEW);
              i.setData(Uri.parse(link));
              // Started from the view's context. Failures such as no activity handling the URI, or
              // a non-Activity context without FLAG_ACTIVITY_NEW_TASK, are caught and printed.
              context.startActivity(i);

            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });

        // Without a listener, the ad-choice ImageView is still added but has no image set.
        if (listener != null) {
          listener.loadAdChoice((String) getAdChoiceIconUrl.invoke(nativeAd), adChoiceView);
        }

        this.adChoicesLayout.removeAllViews();
        this.adChoicesLayout.addView(adChoiceView);
      }

      if (this.titleView != null) {
        this.titleView.setText((CharSequence) getTitle.invoke(nativeAd));
      }

      if (this.bodyView != null) {
        this.bodyView.setText((CharSequence) getDesc.invoke(nativeAd));
      }

      // Icons for this channel arrive only as a URL, so with no listener the icon view keeps its
      // previous content.
      if (this.iconView != null && listener != null) {
        this.listener.loadIcon((String) getIconUrl.invoke(nativeAd), this.iconView);
      }

      if (this.ctaView != null) {
        if (this.ctaView instanceof Button) {
          ((Button) this.ctaView).setText((CharSequence) getButtonStr.invoke(nativeAd));
        } else if (this.ctaView instanceof TextView) {
          ((TextView) this.ctaView).setText((CharSequence) getButtonStr.invoke(nativeAd));
        }
      }

      if (this.mediaView != null) {

        if (this.mediaView.getListener() != null) {
          this.mediaView.setAdView(genericNativeAd);
        } else if (this.listener != null) {
          this.mediaView.setAdView(genericNativeAd,
                  new MatrixNativeAdMediaView.Listener() {
                    @Override
                    public void loadBanner(final String url, final ImageView ivBanner) {
                      listener.loadBanner(url, ivBanner);
                    }
                  });
        }
      }

      this.addView(adLayout);

      // Exactly one area is registered. A title click view or the title flag (true by default)
      // makes the whole adLayout the click area. Otherwise the CTA click view is used, then the
      // CTA view itself when its flag is set. The body, icon and media flags are not consulted.
      // With titleClickable and ctaClickable false and no click views, nothing is registered.
      if (this.titleClickView != null || this.titleClickable) {
        registeADClickArea.invoke(nativeAd, this.adLayout);
      } else if (this.ctaClickView != null) {
        registeADClickArea.invoke(nativeAd, this.ctaClickView);
      } else if (this.ctaClickable) {
        registeADClickArea.invoke(nativeAd, this.ctaView);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The wrapper supplies both a handler and a campaign object. Texts and the icon URL come from
   * the campaign. Clicks are registered through handler.registerView(view, campaign) using the
   * same single-area rule as bindPridefenAd.
   */
  @SuppressWarnings("unchecked")
  private void bindMobvistaAd(GenericNativeAd genericNativeAd) {
    try {
      Object mvNativeHandler;

      mvNativeHandler = genericNativeAd.getClass().getDeclaredMethod("getMvNativeHandler").invoke(genericNativeAd);
      Object campaign = genericNativeAd.getClass().getDeclaredMethod("getCampaign").invoke(genericNativeAd);

      Class cCampaign = context.getClassLoader().loadClass("com.mobvista.msdk.out.Campaign");
      Class cMvNativeHandler = context.getClassLoader().loadClass("com.mobvista.msdk.out.MvNativeHandler");

      Method getAppName = cCampaign.getDeclaredMethod("getAppName");
      Method getAppDesc = cCampaign.getDeclaredMethod("getAppDesc");
      Method getIconUrl = cCampaign.getDeclaredMethod("getIconUrl");
      Method getAdCall = cCampaign.getDeclaredMethod("getAdCall");
      Method registerView = cMvNativeHandler.getDeclaredMethod("registerView", View.class, cCampaign);

      this.clickableViews = new ArrayList<View>();
      if (this.titleView != null) {
        this.titleView.setText((CharSequence) getAppName.invoke(campaign));
      }

      if (this.bodyView != null) {
        this.bodyView.setText((CharSequence) getAppDesc.invoke(campaign));
      }

      if (this.iconView != null && listener != null) {
        this.listener.loadIcon((String) getIconUrl.invoke(campaign), this.iconView);
      }

      if (this.ctaView != null) {
        if (this.ctaView instanceof Button) {
          ((Button) this.ctaView).setText((CharSequence) getAdCall.invoke(campaign));
        } else if (this.ctaView instanceof TextView) {
          ((TextView) this.ctaView).setText((CharSequence) getAdCall.invoke(campaign));
        }
      }

      if (this.mediaView != null) {

        if (this.mediaView.getListener() != null) {
          this.mediaView.setAdView(genericNativeAd, this.mediaAutoPlay);
        } else if (this.listener != null) {
          this.mediaView.setAdView(genericNativeAd, this.mediaAutoPlay,
                  new MatrixNativeAdMediaView.Listener() {
                    @Override
                    public void loadBanner(final String url, final ImageView ivBanner) {
                      listener.loadBanner(url, ivBanner);
                    }
                  });
        }
      }

      this.addView(adLayout);

      // With the default flags (titleClickable true), the whole adLayout is registered, so any tap
      // on the ad counts.
      if (this.titleClickView != null || this.titleClickable) {
        registerView.invoke(mvNativeHandler, this.adLayout, campaign);
      } else if (this.ctaClickView != null) {
        registerView.invoke(mvNativeHandler, this.ctaClickView, campaign);
      } else if (this.ctaClickable) {
        registerView.invoke(mvNativeHandler, this.ctaView, campaign);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Registers no views with the SDK. Instead, a click listener on the whole adLayout calls the
   * wrapper's launchClickTarget, so every per-view click flag and click view is ignored. The
   * ad-choices layout stays GONE, as setAdView left it.
   */
  @SuppressWarnings("unchecked")
  private void bindApplovinAd(final GenericNativeAd genericNativeAd) {
    try {
      Method getNativeAd = genericNativeAd.getClass().getDeclaredMethod("getNativeAd");
      // Looked up before any binding so the click listener can capture it. If the wrapper lacks
      // this method, the whole bind is aborted before any view is filled.
      final Method launchClickTarget = genericNativeAd.getClass().getDeclaredMethod("launchClickTarget");
      Object nativeAd = getNativeAd.invoke(genericNativeAd);

      Class cAppLovinNativeAd =
              context.getClassLoader().loadClass("com.applovin.nativeAds.AppLovinNativeAd");

      Method getTitle = cAppLovinNativeAd.getDeclaredMethod("getTitle");
      Method getDescriptionText = cAppLovinNativeAd.getDeclaredMethod("getDescriptionText");
      Method getIconUrl = cAppLovinNativeAd.getDeclaredMethod("getIconUrl");
      Method getCtaText = cAppLovinNativeAd.getDeclaredMethod("getCtaText");


      if (this.titleView != null) {
        this.titleView.setText((CharSequence) getTitle.invoke(nativeAd));
      }

      if (this.bodyView != null) {
        this.bodyView.setText((CharSequence) getDescriptionText.invoke(nativeAd));
      }

      if (this.iconView != null && listener != null) {
        this.listener.loadIcon((String) getIconUrl.invoke(nativeAd), this.iconView);
      }

      if (this.ctaView != null) {
        if (this.ctaView instanceof Button) {
          ((Button) this.ctaView).setText((CharSequence) getCtaText.invoke(nativeAd));
        } else if (this.ctaView instanceof TextView) {
          ((TextView) this.ctaView).setText((CharSequence) getCtaText.invoke(nativeAd));
        }
      }

      if (this.mediaView != null) {

        if (this.mediaView.getListener() != null) {
          this.mediaView.setAdView(genericNativeAd);
        } else if (this.listener != null) {
          this.mediaView.setAdView(genericNativeAd,
                  new MatrixNativeAdMediaView.Listener() {
                    @Override
                    public void loadBanner(final String url, final ImageView ivBanner) {
                      listener.loadBanner(url, ivBanner);
                    }
                  });
        }
      }

      this.addView(adLayout);
      // This replaces any earlier click listener on adLayout. Exceptions thrown by the reflective
      // call at click time are printed.
      adLayout.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            launchClickTarget.invoke(genericNativeAd);
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds the SDK's ViewBinder through its Builder: adLayout's ID is the layout ID, and each
   * registered view's ID fills its slot. From the binder it makes a static renderer and registers
   * it on the loader object taken from the wrapper. This path sets no text and attaches no views
   * itself. The registered views therefore need real IDs; a view without one reports View.NO_ID.
   */
  @SuppressWarnings("unchecked")
  private void bindMopubAd(final GenericNativeAd genericNativeAd) {
    try {
      Object moPubNative;
      moPubNative = genericNativeAd.getClass().getDeclaredMethod("getMoPubNative").invoke(genericNativeAd);

      Class cViewBinder = context.getClassLoader().loadClass("com.mopub.nativeads.ViewBinder");
      Class cViewBinderBuilder = context.getClassLoader().loadClass("com.mopub.nativeads.ViewBinder$Builder");
      Class cMoPubStaticNativeAdRenderer = context.getClassLoader().loadClass("com.mopub.nativeads.MoPubStaticNativeAdRenderer");
      Class cMoPubNative = context.getClassLoader().loadClass("com.mopub.nativeads.MoPubNative");

      // Each builder setter is looked up with Integer.class as its parameter type. The int IDs
      // passed to invoke are autoboxed to Integer.
      Method mainImageId = cViewBinderBuilder.getDeclaredMethod("mainImageId", Integer.class);
      Method iconImageId = cViewBinderBuilder.getDeclaredMethod("iconImageId", Integer.class);
      Method titleId = cViewBinderBuilder.getDeclaredMethod("titleId", Integer.class);
      Method textId = cViewBinderBuilder.getDeclaredMethod("textId", Integer.class);
      Method callToActionId = cViewBinderBuilder.getDeclaredMethod("callToActionId", Integer.class);
      Method build = cViewBinderBuilder.getDeclaredMethod("build");

      Object builder = cViewBinderBuilder.getDeclaredConstructor(Integer.class).newInstance(this.adLayout.getId());
      if (this.mediaView != null) {
        // Each call's return value replaces builder, following the builder-returns-builder chain.
        // The media slot uses the media view's ivAdBanner field, not the media view itself.
        builder = mainImageId.invoke(builder, this.mediaView.ivAdBanner.getId());
      }

      if (this.iconView != null) {
        builder = iconImageId.invoke(builder, this.iconView.getId());
      }

      if (this.titleView != null) {
        builder = titleId.invoke(builder, this.titleView.getId());
      }

      if (this.bodyView != null) {
        builder = textId.invoke(builder, this.bodyView.getId());
      }

      if (this.ctaView != null) {
        // Checked separately because a Button is also a TextView. The exception is caught below,
        // so a Button CTA means no renderer is registered at all.
        if (this.ctaView instanceof Button) {
          throw new IllegalArgumentException("MoPub CallToAction must be TextView");
        }
        builder = callToActionId.invoke(builder, this.ctaView.getId());
      }

      Object binder = build.invoke(builder);
      Object staticNativeAdRenderer = cMoPubStaticNativeAdRenderer.getDeclaredConstructor(cViewBinder).newInstance(binder);
      Method registerAdRenderer = cMoPubNative.getDeclaredMethod("registerAdRenderer", cMoPubStaticNativeAdRenderer);
      registerAdRenderer.invoke(moPubNative, staticNativeAdRenderer);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same flow as bindFacebookAd: texts are set, click views are gathered into clickableViews, and
   * the list is passed to registerViewForInteraction with adLayout. The difference is that the
   * icon arrives as a URL for the listener to load. The media view is bound without the autoplay
   * flag.
   */
  @SuppressWarnings("unchecked")
  private void bindAdxAd(GenericNativeAd genericNativeAd) {
    try {
      Object nativeAd;

      nativeAd = genericNativeAd.getClass().getDeclaredMethod("getNativeAd").invoke(genericNativeAd);

      Class cNativeAd = context.getClassLoader().loadClass("com.soldarel.app.nativead.NativeAd");

      Method getAdTitle = cNativeAd.getDeclaredMethod("getAdTitle");
      Method getAdBody = cNativeAd.getDeclaredMethod("getAdBody");
      Method getAdIconUrl = cNativeAd.getDeclaredMethod("getAdIconUrl");
      Method getAdCta = cNativeAd.getDeclaredMethod("getAdCta");
      Method getAdRating = cNativeAd.getDeclaredMethod("getAdRating");
      Method registerViewForInteraction = cNativeAd.getDeclaredMethod("registerViewForInteraction", View.class, List.class);

      this.clickableViews = new ArrayList<View>();
      if (this.titleView != null) {
        this.titleView.setText((CharSequence) getAdTitle.invoke(nativeAd));

        if (this.titleClickView != null) {
          this.clickableViews.add(this.titleClickView);
        } else if (this.titleClickable) {
          this.clickableViews.add(this.titleView);
        }
      }

      if (this.bodyView != null) {
        this.bodyView.setText((CharSequence) getAdBody.invoke(nativeAd));

        if (this.bodyClickView != null) {
          this.clickableViews.add(this.bodyClickView);
        } else if (this.bodyClickable) {
          this.clickableViews.add(this.bodyView);
        }
      }

      // The icon's click registration sits inside the listener check. Without a listener, the icon
      // is neither loaded nor added to the clickable views.
      if (this.iconView != null && listener != null) {
        this.listener.loadIcon((String) getAdIconUrl.invoke(nativeAd), this.iconView);

        if (this.iconClickView != null) {
          this.clickableViews.add(this.iconClickView);
        } else if (this.iconClickable) {
          this.clickableViews.add(this.iconView);
        }
      }

      if (this.ctaView != null) {
        if (this.ctaView instanceof Button) {
          ((Button) this.ctaView).setText((CharSequence) getAdCta.invoke(nativeAd));
        } else if (this.ctaView instanceof TextView) {
          ((TextView) this.ctaView).setText((CharSequence) getAdCta.invoke(nativeAd));
        }

        if (this.ctaClickView != null) {
          this.clickableViews.add(this.ctaClickView);
        } else if (this.ctaClickable) {
          this.clickableViews.add(this.ctaView);
        }
      }

      if (this.mediaView != null) {

        if (this.mediaView.getListener() != null) {
          this.mediaView.setAdView(genericNativeAd);
        } else if (this.listener != null) {
          this.mediaView.setAdView(genericNativeAd, new MatrixNativeAdMediaView.Listener() {
                    @Override
                    public void loadBanner(final String url, final ImageView ivBanner) {
                      listener.loadBanner(url, ivBanner);
                    }
                  });
        }

        if (this.mediaClickable) {
          this.clickableViews.add(this.mediaView);
        }
      }

      this.addView(adLayout);
      registerViewForInteraction.invoke(nativeAd, adLayout, this.clickableViews);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Applies styles in two layers. A non-null templateStyle that differs from the current one
   * resets every style field to that template's defaults, dropping XML overrides. Passing null or
   * the same template keeps the current fields. Then each option value other than -1 replaces one
   * field. For example, with XML mna_style A and mna_title_color red, calling with A keeps red,
   * while calling with B resets the title color to B's.
   */
  private void applyStyle(TemplateStyle templateStyle, MatrixNativeAdViewOptions options) {
    if (templateStyle != null) {
      if (templateStyle != this.templateStyle) {
        this.templateStyle = templateStyle;

        this.titleSize =  this.templateStyle.getTitleTextSize(this.context);
        this.titleColor =  this.templateStyle.getTitleColor(this.context);
        this.titleAllCaps = false;
        this.titleTextStyle = TextStyle.values()[this.templateStyle.getTitleTextStyle()];

        this.bodySize = this.templateStyle.getBodyTextSize(this.context);
        this.bodyColor = this.templateStyle.getBodyColor(this.context);
        this.bodyAllCaps = false;
        // Resets to NORMAL directly, where the constructor used ordinal 0 as its fallback.
        this.bodyTextStyle = TextStyle.NORMAL;

        this.ctaSize = this.templateStyle.getCtaSize(this.context);
        this.ctaTextColor = this.templateStyle.getCtaTextColor(this.context);
        this.ctaAllCaps = this.templateStyle.isCtaAllCap();
        this.ctaTextStyle = TextStyle.values()[this.templateStyle.getCtaStyle()];
        this.ctaCorner = this.templateStyle.getCtaCorner();
        this.ctaBackgroundColor = this.templateStyle.getCtaBackground(this.context);

        this.backgroundColor = this.templateStyle.getBackgroundColor(this.context);
      }
    }

    if (options != null) {
      if (options.getBackgroundColor() != -1) {
        // Options hold color resource IDs, not color values; ContextCompat.getColor resolves them
        // here. An unknown ID throws Resources.NotFoundException, which is not caught in this
        // method.
        this.backgroundColor = ContextCompat.getColor(context, options.getBackgroundColor());
      }

      if (options.getTitleOptions() != null) {
        int titleSize = options.getTitleOptions().getTextSize();
        if (titleSize != -1) {
          // getDimension converts the dimension resource to pixels. That is why setAdView later
          // applies sizes with COMPLEX_UNIT_PX.
          this.titleSize = context.getResources().getDimension(titleSize);
        }

        int titleTextColor = options.getTitleOptions().getTextColor();
        if (titleTextColor != -1) {
          this.titleColor = ContextCompat.getColor(context, titleTextColor);
        }

        // A false option leaves the current value, so options can turn caps on but never off. That
        // includes CTA caps set by the template.
        if (options.getTitleOptions().isTextAllCaps()) {
          this.titleAllCaps = true;
        }

        TextStyle textStyle = options.getTitleOptions().getTextStyle();
        if (textStyle != null) {
          this.titleTextStyle = textStyle;
        }
      }

      if (options.getBodyOptions() != null) {
        int bodySize = options.getBodyOptions().getTextSize();
        if (bodySize != -1) {
          this.bodySize = context.getResources().getDimension(bodySize);
        }

        int bodyTextColor = options.getBodyOptions().getTextColor();
        if (bodyTextColor != -1) {
          this.bodyColor = ContextCompat.getColor(context, bodyTextColor);
        }

        if (options.getBodyOptions().isTextAllCaps()) {
          this.bodyAllCaps = true;
        }

        TextStyle textStyle = options.getBodyOptions().getTextStyle();
        if (textStyle != null) {
          this.bodyTextStyle = textStyle;
        }
      }

      if (options.getCtaOptions() != null) {
        int ctaSize = options.getCtaOptions().getTextSize();
        if (ctaSize != -1) {
          this.ctaSize = context.getResources().getDimension(ctaSize);
        }

        int ctaTextColor = options.getCtaOptions().getTextColor();
        if (ctaTextColor != -1) {
          this.ctaTextColor = ContextCompat.getColor(context, ctaTextColor);
        }

        int ctaBgColor = options.getCtaOptions().getBackgroundColor();
        if (ctaBgColor != -1) {
          this.ctaBackgroundColor = ContextCompat.getColor(context, ctaBgColor);
        }

        int ctaCorner = options.getCtaOptions().getCorner();
        if (ctaCorner != -1) {
          // The corner is taken as a raw value, not resolved as a resource like the other option
          // fields.
          this.ctaCorner = ctaCorner;
        }

        if (options.getCtaOptions().isTextAllCaps()) {
          this.ctaAllCaps = true;
        }

        TextStyle textStyle = options.getCtaOptions().getTextStyle();
        if (textStyle != null) {
          this.ctaTextStyle = textStyle;
        }
      }
    }
  }

  public void setAdBody(TextView tvAdBody) {
    this.setAdBody(tvAdBody, true);
  }

  /**
   * Sets the flag but leaves any bodyClickView set earlier. Bind methods that check click views
   * still prefer that view over the flag.
   */
  public void setAdBody(TextView tvAdBody, boolean bodyClickable) {
    this.bodyView = tvAdBody;
    this.bodyClickable = bodyClickable;
  }

  /**
   * Leaves bodyClickable as it was. A non-null click view takes precedence wherever the bind
   * methods consult it.
   */
  public void setAdBody(TextView tvAdBody, View bodyClickView) {
    this.bodyView = tvAdBody;
    this.bodyClickView = bodyClickView;
  }

  public void setAdCallToAction(View llAdCallToAction) {
    this.setAdCallToAction(llAdCallToAction, true);
  }

  /**
   * Button passes because it extends TextView. Any other view throws ClassCastException straight
   * to the caller and leaves ctaView unchanged.
   */
  public void setAdCallToAction(View llAdCallToAction, boolean callToActionClickable) {
    if (llAdCallToAction instanceof TextView) {
      this.ctaView = llAdCallToAction;
      this.ctaClickable = callToActionClickable;
    } else {
      throw new ClassCastException("Ad Call To Action must be TextView or Button!");
    }
  }

  public void setAdCallToAction(View llAdCallToAction, View callToActionClickView) {
    if (llAdCallToAction instanceof TextView) {
      this.ctaView = llAdCallToAction;
      this.ctaClickView = callToActionClickView;
    } else {
      throw new ClassCastException("Ad Call To Action must be TextView or Button!");
    }
  }

  public void setAdIcon(ImageView ivAdIcon) {
    this.setAdIcon(ivAdIcon, true);
  }

  public void setAdIcon(ImageView ivAdIcon, boolean iconClickable) {
    this.iconView = ivAdIcon;
    this.iconClickable = iconClickable;
  }

  public void setAdIcon(ImageView ivAdIcon, View iconClickView) {
    this.iconView = ivAdIcon;
    this.iconClickView = iconClickView;
  }

  public void setAdTitle(TextView tvAdTitle) {
    this.setAdTitle(tvAdTitle, true);
  }

  public void setAdTitle(TextView tvAdTitle, boolean titleClickable) {
    this.titleView = tvAdTitle;
    this.titleClickable = titleClickable;
  }

  public void setAdTitle(TextView tvAdTitle, View titleClickView) {
    this.titleView = tvAdTitle;
    this.titleClickView = titleClickView;
  }

  /**
   * Binds an ad into views registered earlier through the setters or the template path. adLayout
   * must be set first; otherwise this throws to the caller instead of printing.
   */
  public void setAdView(GenericNativeAd ad) {
    if (this.adLayout == null) {
      throw new IllegalArgumentException("MatrixNativeAdView - layoutAd must be set");
    }

    try {
      try {
        // A view can have only one parent, so adLayout is detached first, letting the bind methods
        // add it to this view or to an SDK wrapper. If the parent is not a ViewGroup, the cast
        // fails and is caught, and binding still continues.
        if (this.adLayout.getParent() != null) {
          ((ViewGroup) this.adLayout.getParent()).removeView(this.adLayout);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // Removes the previous child, including an SDK wrapper view left by an earlier admob bind.
      this.removeAllViews();

      // Hidden by default. Only the bind methods that add an ad-choices child make it visible
      // again.
      if (this.adChoicesLayout != null) {
        this.adChoicesLayout.setVisibility(View.GONE);
      }

      // A null channel makes the switch throw NullPointerException, which is caught below. A
      // channel without a case leaves this view empty.
      switch (ad.getChannel()) {
        case FAN:
          bindFacebookAd(ad);
          break;
        case GAD:
          bindAdmobAd(ad);
          break;
        case YM:
          bindPridefenAd(ad);
          break;
        case MVT:
          bindMobvistaAd(ad);
          break;
        case AL:
          bindApplovinAd(ad);
          break;
        case MP:
          bindMopubAd(ad);
          break;
        case ADX:
          bindAdxAd(ad);
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Style fields are filled by the constructor or applyStyle and read only by the template form of
   * setAdView.
   */
  private TemplateStyle templateStyle;

  private float titleSize;
  private int titleColor;
  private boolean titleAllCaps;
  private TextStyle titleTextStyle;

  private float bodySize;
  private int bodyColor;
  private boolean bodyAllCaps;
  private TextStyle bodyTextStyle;

  private float ctaSize;
  private int ctaTextColor;
  private boolean ctaAllCaps;
  private TextStyle ctaTextStyle;
  private int ctaBackgroundColor;
  private int ctaCorner;

  private int backgroundColor;

  /**
   * The container that each bind method attaches or registers. It must be set before
   * setAdView(GenericNativeAd).
   */
  private ViewGroup adLayout;

  private ImageView iconView;
  private TextView titleView;
  /**
   * When set, this view is registered for clicks instead of titleView, regardless of
   * titleClickable. The icon, body and CTA click views follow the same rule.
   */
  private View titleClickView;
  /**
   * The clickable flags default to true, so views registered with the one-argument setters are
   * clickable.
   */
  private boolean titleClickable = true;
  private TextView bodyView;
  private View bodyClickView;
  private boolean bodyClickable = true;
  private View ctaView;
  private View ctaClickView;
  private boolean ctaClickable = true;
  private MatrixNativeAdMediaView mediaView;
  private View iconClickView;
  private boolean iconClickable = true;

  /**
   * The template path sets autoplay to false only for INFEED_1.
   */
  private boolean mediaAutoPlay = true;
  private boolean mediaClickable = true;

  private ViewGroup adChoicesLayout;
  private boolean adChoicesEnabled;

  /**
   * Rebuilt on each bind by the channels that register a list of clickable views.
   */
  private ArrayList<View> clickableViews = new ArrayList<>();
  /**
   * The constructor's context. It is used for SDK class loading, resources, inflation and starting
   * the ad-choice link activity.
   */
  Context context;
  /**
   * Loads icon, banner and ad-choice images from URLs for the channels that provide only URLs. The
   * template form of setAdView requires it to be non-null.
   */
  MatrixNativeAdViewListener listener;

  public void setAdViewListener(MatrixNativeAdViewListener listener) {
    this.listener = listener;
  }

  public void setLayoutAd(ViewGroup llAd) {
    this.adLayout = llAd;
  }

  public void setLayoutAdChoice(ViewGroup llAdChoice) {
    this.setLayoutAdChoice(llAdChoice, true);
  }

  /**
   * adChoicesEnabled is passed only to the ad-choices view constructor in bindFacebookAd.
   */
  public void setLayoutAdChoice(ViewGroup llAdChoice, boolean adChoicesEnabled) {
    this.adChoicesLayout = llAdChoice;
    this.adChoicesEnabled = adChoicesEnabled;
  }

  public void setMediaView(MatrixNativeAdMediaView mediaView) {
    this.setMediaView(mediaView, true, true);
  }

  public void setMediaView(MatrixNativeAdMediaView mediaView, boolean autoPlay, boolean clickable) {
    this.mediaView = mediaView;
    this.mediaAutoPlay = autoPlay;
    this.mediaClickable = clickable;
  }

  /**
   * Passes a null template, so this works only if a template style was already set from XML or an
   * earlier call. Otherwise the null check below prints and returns.
   */
  public void setAdView(GenericNativeAd ad, MatrixNativeAdViewListener listener) {
    this.setAdView(ad, null, listener);
  }

  public void setAdView(GenericNativeAd ad, TemplateStyle templateStyle,
                        MatrixNativeAdViewListener listener) {
    this.setAdView(ad, templateStyle, null, listener);
  }

  /**
   * Template entry point: resolves styles, inflates the template's layout into this view, styles
   * its title, body and CTA, registers all its views as clickable, stores the listener and then
   * binds the ad.
   */
  public void setAdView(GenericNativeAd ad,
                        TemplateStyle templateStyle, MatrixNativeAdViewOptions options,
                        MatrixNativeAdViewListener listener) {
    this.applyStyle(templateStyle, options);
    try {
      // With no template from the argument, XML or an earlier call, this prints and returns before
      // inflating, leaving the current content in place.
      if (this.templateStyle == null) {
        throw new NullPointerException("Must set specified template style");
      }
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }

    LayoutInflater li = LayoutInflater.from(context);

    this.removeAllViews();
    // Inflating with attachToRoot true returns this view, so the lookups below search the whole
    // hierarchy under it.
    View v = li.inflate(this.templateStyle.getResId(), this, true);

    // IDs are resolved by name at run time in the app's package. Every template layout must
    // contain views with these ID names: getIdentifier returns 0 for a missing name, and
    // findViewById then returns null.
    ViewGroup llAdChoice =
            v.findViewById(this.getResources().getIdentifier("native_ad_ad_choice_layout", "id",
                    this.getContext().getPackageName()));
    ViewGroup llContent = v.findViewById(this.getResources().getIdentifier("native_ad_content_layout", "id",
            this.getContext().getPackageName()));
    ViewGroup llAd = v.findViewById(this.getResources().getIdentifier("native_ad_root_layout", "id",
            this.getContext().getPackageName()));

    ImageView ivAdIcon = v.findViewById(this.getResources().getIdentifier("native_ad_icon_view", "id",
            this.getContext().getPackageName()));
    TextView tvAdTitle = v.findViewById(this.getResources().getIdentifier("native_ad_title_view", "id",
            this.getContext().getPackageName()));
    TextView tvAdBody = v.findViewById(this.getResources().getIdentifier("native_ad_body_view", "id",
            this.getContext().getPackageName()));
    MatrixNativeAdMediaView mediaView = v.findViewById(this.getResources().getIdentifier("native_ad_media_view", "id",
            this.getContext().getPackageName()));
    TextView llAdCallToAction = v.findViewById(this.getResources().getIdentifier("native_ad_cta_btn", "id",
            this.getContext().getPackageName()));

    llContent.setBackgroundColor(backgroundColor);
    tvAdTitle.setTextColor(titleColor);
    tvAdTitle.setAllCaps(titleAllCaps);
    // titleSize already holds pixels from getDimension, so COMPLEX_UNIT_PX avoids scaling twice.
    // For example, 14sp at scale 2 gives 28 px; passing 28 with the default SP unit would render
    // at 56 px.
    tvAdTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
    switch (titleTextStyle) {
      case NORMAL:
        tvAdTitle.setTypeface(null, Typeface.NORMAL);
        break;
      case BOLD:
        tvAdTitle.setTypeface(null, Typeface.BOLD);
        break;
      case ITALIC:
        tvAdTitle.setTypeface(null, Typeface.ITALIC);
        break;
    }

    tvAdBody.setTextColor(bodyColor);
    tvAdBody.setAllCaps(bodyAllCaps);
    tvAdBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodySize);
    switch (bodyTextStyle) {
      case NORMAL:
        tvAdBody.setTypeface(null, Typeface.NORMAL);
        break;
      case BOLD:
        tvAdBody.setTypeface(null, Typeface.BOLD);
        break;
      case ITALIC:
        tvAdBody.setTypeface(null, Typeface.ITALIC);
        break;
    }

    llAdCallToAction.setTextColor(ctaTextColor);
    llAdCallToAction.setAllCaps(ctaAllCaps);
    llAdCallToAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaSize);
    // The CTA background is a selector built from the resolved CTA color and corner.
    llAdCallToAction.setBackgroundDrawable(
            DrawableUtil.makeSelector(ctaBackgroundColor, ctaCorner));
    switch (ctaTextStyle) {
      case NORMAL:
        llAdCallToAction.setTypeface(null, Typeface.NORMAL);
        break;
      case BOLD:
        llAdCallToAction.setTypeface(null, Typeface.BOLD);
        break;
      case ITALIC:
        llAdCallToAction.setTypeface(null, Typeface.ITALIC);
        break;
    }

    this.setVisibility(View.VISIBLE);

    // Clears any ad-choice child the template or an earlier bind left, before the bind method adds
    // a new one.
    llAdChoice.removeAllViews();

    this.setLayoutAd(llAd);
    this.setLayoutAdChoice(llAdChoice, true);
    this.setAdIcon(ivAdIcon, true);
    this.setAdTitle(tvAdTitle, true);
    this.setAdBody(tvAdBody, true);
    // Autoplay is off only for INFEED_1; media clicks are on for every template.
    this.setMediaView(mediaView, this.templateStyle != TemplateStyle.INFEED_1, true);
    this.setAdCallToAction(llAdCallToAction, true);
    // This throws to the caller after inflation and styling have already happened, leaving the
    // styled template unbound.
    if (listener == null) {
      throw new IllegalArgumentException("Must setMatrixNativeAdViewListener not null");
    } else {
      this.setAdViewListener(listener);
    }

    // Hands off to the channel dispatch with the views registered just above.
    this.setAdView(ad);
  }
}
