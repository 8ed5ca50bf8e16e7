/*
 * Shows the media of one native ad in a single frame, either as an image view or as a channel's
 * own media view. init() inflates a layout looked up by name, finds the banner image, and tries to
 * create up to three channel media views by reflection, keeping each one that can be built. Every
 * setAdView overload that takes an ad funnels into the five-argument form, which hides all media
 * views and then dispatches on ad.getChannel() to a bind method. Each bind method reads the
 * wrapped ad by reflection and then either attaches it to a media view or hands an image url to
 * the Listener, which does the image loading. The listener field, set by setListener, serves the
 * overloads that take no listener.
 */
package com.calrevel.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calrevel.GenericAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/**
 *
 * MatrixNativeAdMediaView
 * media can be a local image, an image url, banner or video view
 */
public final class MatrixNativeAdMediaView extends FrameLayout {

    /**
     * This is the default listener for overloads without a listener argument, and it stays null
     * until setListener is called.
     */
    protected MatrixNativeAdMediaView.Listener listener;
    protected View rootView;
    /**
     * The channel media views are built in init(), and each stays null when its class cannot be
     * loaded or constructed, which is why most visibility changes check them for null first.
     */
    protected ViewGroup fbMediaView;
    protected ViewGroup adMobMediaView;
    protected ViewGroup mobVistaMediaView;
    /**
     * This image view from the inflated layout is used by every image-based binding.
     */
    protected ImageView ivAdBanner;
    protected Context context;

    public MatrixNativeAdMediaView(Context context) {
        super(context);
        // context is stored before init() because init() loads the media view classes through its
        // class loader.
        this.context = context;
        init();
    }

    public MatrixNativeAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MatrixNativeAdMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * This runs before each binding so that only the view a bind method then makes VISIBLE is
     * shown; the banner image is hidden as well.
     */
    private void hideMediaViews() {
        if (fbMediaView != null) {
            fbMediaView.setVisibility(GONE);
        }
        if (adMobMediaView != null) {
            adMobMediaView.setVisibility(GONE);
        }
        if (mobVistaMediaView != null) {
            mobVistaMediaView.setVisibility(GONE);
        }
        if (ivAdBanner != null) {
            ivAdBanner.setVisibility(GONE);
        }
    }

    /**
     * adView is the ad view that the media or image view is registered with; the overloads without
     * an adView pass null, so a GAD ad must be bound through the overload that takes one. The
     * check sits before the try, so its exception reaches the caller.
     */
    private void bindAdMob(@NonNull GenericAd nativeAd, ViewGroup adView, @NonNull boolean useVideo, @NonNull boolean loadAdView, MatrixNativeAdMediaView.Listener listener) {
        if (adView == null) {
            throw new IllegalArgumentException("adView param for AdMobNativeAd is missing!");
        }

        try {
            // The wrapper exposes two possible ad forms and both getters are read; when both
            // return non-null, the app-install form wins.
            Method nativeAppInstallAdWrapperMethod = nativeAd.getClass().getDeclaredMethod("getNativeAppInstallAd");
            if (!nativeAppInstallAdWrapperMethod.isAccessible()) {
                nativeAppInstallAdWrapperMethod.setAccessible(true);
            }
            Object nativeAppInstallAd = nativeAppInstallAdWrapperMethod.invoke(nativeAd);

            Method nativeContentAdWrapperMethod = nativeAd.getClass().getDeclaredMethod("getNativeContentAd");
            if (!nativeContentAdWrapperMethod.isAccessible()) {
                nativeContentAdWrapperMethod.setAccessible(true);
            }
            Object nativeContentAd = nativeContentAdWrapperMethod.invoke(nativeAd);
            if (nativeAppInstallAd != null) {
                //bind App Install Ad
                Class nativeAppInstallAdClass = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeAppInstallAd");
                Method getVideoControllerMethod = nativeAppInstallAdClass.getDeclaredMethod("getVideoController");
                Class mediaViewClass = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.MediaView");
                Class nativeAppInstallAdViewClass = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeAppInstallAdView");
                Method setMediaViewMethod = nativeAppInstallAdViewClass.getDeclaredMethod("setMediaView", mediaViewClass);
                Method setImageViewMethod = nativeAppInstallAdViewClass.getDeclaredMethod("setImageView", View.class);

                boolean hasVideoContent = false;
                Class videoControllerClass = context.getClassLoader().loadClass("com.google.android.gms.ads.VideoController");
                Method hasVideoContentMethod = videoControllerClass.getDeclaredMethod("hasVideoContent");
                // Video is used only when the ad has video content and the caller asked for it;
                // e.g. hasVideoContent true with useVideo false falls to the image branch.
                hasVideoContent = (boolean) hasVideoContentMethod.invoke(getVideoControllerMethod.invoke(nativeAppInstallAd));
                if (hasVideoContent && useVideo) {
                    if (adMobMediaView != null) {
                        adMobMediaView.setVisibility(VISIBLE);
                    }
                    ivAdBanner.setVisibility(GONE);
                    // The media view is handed to adView through setMediaView, and the banner
                    // stays hidden.
                    setMediaViewMethod.invoke(adView, adMobMediaView);
                } else {
                    if (adMobMediaView != null) {
                        adMobMediaView.setVisibility(GONE);
                    }
                    ivAdBanner.setVisibility(VISIBLE);

                    Method getImagesMethod = nativeAppInstallAdClass.getDeclaredMethod("getImages");
                    List images = (List) getImagesMethod.invoke(nativeAppInstallAd);
                    Class imageClass = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeAd$Image");
                    Method getDrawableMethod = imageClass.getDeclaredMethod("getDrawable");
                    Method getUriMethod = imageClass.getDeclaredMethod("getUri");
                    // Only the first image is used; with an empty list the banner becomes visible
                    // with its content unchanged, and it is still registered below when loadAdView
                    // is true.
                    if (images.size() > 0) {
                        Drawable drawable = (Drawable) getDrawableMethod.invoke(images.get(0));
                        // A drawable already held by the image is set directly; otherwise the
                        // image's URI string goes to the listener to load.
                        if (drawable != null) {
                            ivAdBanner.setImageDrawable(drawable);
                        } else {
                            if (listener != null) {
                                String url = getUriMethod.invoke(images.get(0)).toString();
                                listener.loadBanner(url, ivAdBanner);
                            } else {
                                // This throw is inside the try, so the catch at the end prints it
                                // and the method returns normally instead of passing it to the
                                // caller.
                                throw new IllegalArgumentException("MatrixNativeAdMediaView listener is null");
                            }
                        }
                    }

                    // loadAdView decides whether the banner is registered as adView's image view;
                    // false only shows the image.
                    if (loadAdView) {
                        setImageViewMethod.invoke(adView, ivAdBanner);
                    }
                }
            } else if (nativeContentAd != null) {
                //bind content ad
                Class nativeContentAdClass = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeContentAd");
                Class nativeContentAdViewClass = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeContentAdView");
                Method setImageViewMethod = nativeContentAdViewClass.getDeclaredMethod("setImageView", View.class);
                if (adMobMediaView != null) {
                    adMobMediaView.setVisibility(GONE);
                }
                ivAdBanner.setVisibility(VISIBLE);

                Method getImagesMethod = nativeContentAdClass.getDeclaredMethod("getImages");
                List images = (List) getImagesMethod.invoke(nativeContentAd);
                Class imageClass = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.NativeAd$Image");
                Method getDrawableMethod = imageClass.getDeclaredMethod("getDrawable");
                Method getUriMethod = imageClass.getDeclaredMethod("getUri");
                if (images.size() > 0) {
                    Drawable drawable = (Drawable) getDrawableMethod.invoke(images.get(0));
                    if (drawable != null) {
                        ivAdBanner.setImageDrawable(drawable);
                    } else {
                        if (listener != null) {
                            String url = getUriMethod.invoke(images.get(0)).toString();
                            listener.loadBanner(url, ivAdBanner);
                        } else {
                            throw new IllegalArgumentException("MatrixNativeAdMediaView listener is null");
                        }
                    }
                }

                if (loadAdView) {
                    setImageViewMethod.invoke(adView, ivAdBanner);
                }
            }

        } catch (Exception e) {
            // Any reflection failure is printed, including the listener check inside the try, and
            // the views keep whatever visibility had been set by then.
            e.printStackTrace();
        }
    }

    /**
     * For YM ads the image url comes from getCtAdvanceNative().getImageUrl() on the wrapper and
     * goes to the listener; a null listener throws outside the try, so it reaches the caller with
     * the banner already visible.
     */
    private void bindPrideFen(@NonNull GenericAd ad, MatrixNativeAdMediaView.Listener listener) {
        ivAdBanner.setVisibility(VISIBLE);
        if (listener != null) {
            try {
                Class clazz = context.getClassLoader().loadClass("com.pridefen.ads.core.CTAdvanceNative");
                Method method = clazz.getDeclaredMethod("getImageUrl");
                Method clsMethod = ad.getClass().getDeclaredMethod("getCtAdvanceNative");
                String imageUrl = (String) method.invoke(clsMethod.invoke(ad));
                listener.loadBanner(imageUrl, ivAdBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException("MatrixNativeAdMediaView listener is null");
        }
    }

    private void bindFacebook(@NonNull GenericAd ad, @NonNull boolean useVideo, MatrixNativeAdMediaView.Listener listener) {
        // A listener is needed only for the image path, so useVideo true with a null listener is
        // accepted.
        if (!useVideo && listener == null) {
            throw new IllegalArgumentException("MatrixNativeAdMediaView listener is null");
        }
        try {
            Method method = ad.getClass().getDeclaredMethod("getNativeAd");
            Object nativeAd = method.invoke(ad);
            if (useVideo) {
                if (fbMediaView != null) {
                    fbMediaView.setVisibility(VISIBLE);
                }
                ivAdBanner.setVisibility(GONE);
                // setNativeAd is looked up on the media view's runtime class with the wrapped ad's
                // runtime class as the parameter type, since getDeclaredMethod matches parameter
                // types exactly.
                Class clazz = Class.forName(fbMediaView.getClass().getName());
                Method setNativeAdMethod = clazz.getDeclaredMethod("setNativeAd", nativeAd.getClass());
                setNativeAdMethod.invoke(fbMediaView, nativeAd);
            } else {
                if (fbMediaView != null) {
                    fbMediaView.setVisibility(GONE);
                }
                ivAdBanner.setVisibility(VISIBLE);
                // On the image path the cover image's url is read by reflection and passed to the
                // listener, with the image class loaded from the ad's own class loader.
                Method adCoverImageMethod = nativeAd.getClass().getDeclaredMethod("getAdCoverImage");
                Class fbImageClass = nativeAd.getClass().getClassLoader().loadClass("com.facebook.ads.NativeAd$Image");
                Method fbGetUrlMethod = fbImageClass.getDeclaredMethod("getUrl");
                listener.loadBanner((String) fbGetUrlMethod.invoke(adCoverImageMethod.invoke(nativeAd)), ivAdBanner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAdX(@NonNull GenericAd ad, MatrixNativeAdMediaView.Listener listener) {
        // This binding is image only and needs a listener, which is checked before the try so a
        // null reaches the caller.
        if (listener == null) {
            throw new IllegalArgumentException("MatrixNativeAdMediaView listener is null");
        }
        try {
            Method method = ad.getClass().getDeclaredMethod("getNativeAd");
            Object nativeAd = method.invoke(ad);

            ivAdBanner.setVisibility(VISIBLE);

            // The media url is read from the wrapped ad and passed unchanged to the listener.
            Method adMediaUrlMethod = nativeAd.getClass().getDeclaredMethod("getAdMediaUrl");

            String imageUrl = (String) adMediaUrlMethod.invoke(nativeAd);
            listener.loadBanner(imageUrl, ivAdBanner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindMobVista(@NonNull GenericAd ad, @NonNull boolean useVideo, MatrixNativeAdMediaView.Listener listener) {
        // As in bindFacebook, the listener is required only when useVideo is false.
        if (!useVideo && listener == null) {
            throw new IllegalArgumentException("MatrixNativeAdMediaView listener is null");
        }
        try {
            Class campaignClass = context.getClassLoader().loadClass("com.mobvista.msdk.out.Campaign");
            Method getCampaignMethod = ad.getClass().getDeclaredMethod("getCampaign");
            Object campaign = getCampaignMethod.invoke(ad);
            // The wrapper's campaign object either goes to the media view's setNativeAd, which
            // takes the campaign class, for video, or supplies getImageUrl() for the banner.
            if (useVideo) {
                if (mobVistaMediaView != null) {
                    mobVistaMediaView.setVisibility(VISIBLE);
                }
                ivAdBanner.setVisibility(GONE);

                Class clazz = Class.forName(mobVistaMediaView.getClass().getName());
                Method setNativeAdMethod = clazz.getDeclaredMethod("setNativeAd", campaignClass);
                setNativeAdMethod.invoke(mobVistaMediaView, campaign);
            } else {
                mobVistaMediaView.setVisibility(GONE);
                ivAdBanner.setVisibility(VISIBLE);
                Method getImageUrl = campaignClass.getDeclaredMethod("getImageUrl");
                listener.loadBanner((String) getImageUrl.invoke(campaign), ivAdBanner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAppLovin(@NonNull GenericAd ad, @NonNull boolean useVideo, MatrixNativeAdMediaView.Listener listener) {
        // The listener is required here because the image path is the only one.
        if (listener == null) {
            throw new IllegalArgumentException("MatrixNativeAdMediaView listener is null");
        }
        try {
            Method method = ad.getClass().getDeclaredMethod("getNativeAd");
            Object nativeAd = method.invoke(ad);

            ivAdBanner.setVisibility(VISIBLE);

            // The ad's image url goes to the listener.
            Method getImageUrlMethod = nativeAd.getClass().getDeclaredMethod("getImageUrl");
            String imageUrl = (String) getImageUrlMethod.invoke(nativeAd);
            listener.loadBanner(imageUrl, ivAdBanner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MatrixNativeAdMediaView.Listener getListener() {
        return listener;
    }

    protected void init() {
        // The layout and the view id are resolved by name in the app's package at runtime, so the
        // resources must exist there under these names; getIdentifier returns 0 for an unknown
        // name, and inflating id 0 throws Resources.NotFoundException.
        rootView = View.inflate(getContext(), getResources().getIdentifier("layout_native_ad_media", "layout", getContext().getPackageName()), this);
        ivAdBanner = (ImageView) rootView.findViewById(getResources().getIdentifier("iv_ad_banner", "id", getContext().getPackageName()));

        // bind media view
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // create and cache Facebook video view
        try {
            // Each media view is created in its own try with an empty catch, so a class that is
            // absent only leaves that one field null and does not affect the others.
            Class fbMediaViewClass = context.getClassLoader().loadClass("com.facebook.ads.MediaView");
            Constructor constructor = fbMediaViewClass.getDeclaredConstructor(Context.class);
            fbMediaView = (ViewGroup) constructor.newInstance(context);
            fbMediaView.setLayoutParams(layoutParams);
            addView(fbMediaView);
        } catch (Exception e) {
        }

        // create and cache AdMob video view
        try {
            Class adMobMediaViewClass = context.getClassLoader().loadClass("com.google.android.gms.ads.formats.MediaView");
            Constructor constructor = adMobMediaViewClass.getDeclaredConstructor(Context.class);
            adMobMediaView = (ViewGroup) constructor.newInstance(context);
            adMobMediaView.setLayoutParams(layoutParams);
            addView(adMobMediaView);
        } catch (Exception e) {
        }

        // create and cache MobVista video view
        try {
            Class mobVistaMediaViewClass = context.getClassLoader().loadClass("com.mobvista.msdk.nativex.view.MVMediaView");
            Constructor constructor = mobVistaMediaViewClass.getDeclaredConstructor(Context.class);
            mobVistaMediaView = (ViewGroup) constructor.newInstance(context);
            mobVistaMediaView.setLayoutParams(layoutParams);
            addView(mobVistaMediaView);
        } catch (Exception e) {
        }

    }

    public void setAdView(@NonNull GenericAd ad) {
        // This uses the stored listener; the chain ends with useVideo true, loadAdView true and a
        // null adView.
        setAdView(ad, listener);
    }

    public void setAdView(@NonNull GenericAd ad, ViewGroup adView, @NonNull boolean useVideo, @NonNull boolean loadAdView) {
        setAdView(ad, adView, useVideo, loadAdView, listener);
    }

    public void setAdView(@NonNull GenericAd ad, ViewGroup adView, @NonNull boolean useVideo, @NonNull boolean loadAdView, MatrixNativeAdMediaView.Listener listener) {
        // Every other overload that takes an ad ends here, and hideMediaViews() runs first, so a
        // view reused for a new ad does not keep the previous ad's media visible.
        hideMediaViews();
        switch (ad.getChannel()) {
            case ADX:
                bindAdX(ad, listener);
                break;
            case MP:
                break;
            case AL:
                bindAppLovin(ad, useVideo, listener);
                break;
            case MVT:
                bindMobVista(ad, useVideo, listener);
                break;
            case YM:
                bindPrideFen(ad, listener);
                break;
            case FAN:
                bindFacebook(ad, useVideo, listener);
                break;
            case GAD:
                bindAdMob(ad, adView, useVideo, loadAdView, listener);
                break;
        }
    }

    public void setAdView(@NonNull GenericAd ad, MatrixNativeAdMediaView.Listener listener) {
        // The defaults are useVideo true and loadAdView true.
        setAdView(ad, true, true, listener);
    }

    public void setAdView(@NonNull GenericAd ad, @NonNull boolean useVideo) {
        setAdView(ad, useVideo, listener);
    }

    public void setAdView(@NonNull GenericAd ad, @NonNull boolean useVideo, MatrixNativeAdMediaView.Listener listener) {
        // loadAdView defaults to true.
        setAdView(ad, useVideo, true, listener);
    }

    public void setAdView(@NonNull GenericAd ad, @NonNull boolean useVideo, @NonNull boolean loadAdView) {
        setAdView(ad, useVideo, loadAdView, listener);
    }

    /**
     * binds the ad's media without an AdMob ad view
     */
    public void setAdView(@NonNull GenericAd ad, @NonNull boolean useVideo, @NonNull boolean loadAdView, MatrixNativeAdMediaView.Listener listener) {
        setAdView(ad, null, useVideo, loadAdView, listener);
    }

    public void setAdView(@NonNull String imageUrl) {
        // This uses the stored listener, so it throws IllegalArgumentException if setListener was
        // never called.
        setAdView(imageUrl, listener);
    }

    /**
     * shows the banner image view and lets the listener load the image at the given url into it
     */
    public void setAdView(@NonNull String imageUrl, MatrixNativeAdMediaView.Listener listener) {
        // The image url is not tied to any channel, and a null listener throws only after the
        // other views are hidden and the banner is visible.
        hideMediaViews();
        ivAdBanner.setVisibility(VISIBLE);
        if (listener != null) {
            listener.loadBanner(imageUrl, ivAdBanner);
        } else {
            throw new IllegalArgumentException("MatrixNativeAdMediaView listener is null");
        }
    }

    public void setListener(@NonNull MatrixNativeAdMediaView.Listener listener) {
        // The stored listener becomes the default for every overload that does not take one.
        this.listener = listener;
    }

    /**
     * Loads a banner image url into the media view's image.
     */
    public interface Listener {
        /**
         * It is called synchronously from within setAdView with the url the ad supplied and the
         * banner view, and the implementation fetches the image and sets it on that view.
         */
        void loadBanner(String url, ImageView imageView);
    }
}
