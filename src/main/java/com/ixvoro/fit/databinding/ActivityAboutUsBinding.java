/*
 * Binds the about-us layout to typed fields. inflate builds the tree from
 * R.layout.activity_about_us, optionally adds it to a parent, and passes the root to bind. bind
 * can also be called alone on a tree inflated elsewhere. It requires the root to be a ScrollView
 * and looks up each child by id, throwing a NullPointerException that names the first missing one.
 * As a result, an instance exists only when every view was found.
 */
package com.ixvoro.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvoro.fit.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The view returned by getRoot; it is the same object as aboutUsView, because bind passes the
   * root for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot refer to one
   * ScrollView.
   */
  @NonNull
  public final ScrollView aboutUsView;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final TextView btnAGB;

  @NonNull
  public final ImageView icAGB;

  @NonNull
  public final TextView btnDataProtection;

  @NonNull
  public final ImageView icDataProtection;

  @NonNull
  public final TextView btnFacebook;

  @NonNull
  public final ImageView icFacebook;

  @NonNull
  public final TextView btnHomepage;

  @NonNull
  public final ImageView icHomepage;

  @NonNull
  public final TextView btnInstagram;

  @NonNull
  public final ImageView icInstagram;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView imgLogoBanner;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share the TextView or ImageView type, so a swapped argument in the call from bind would still
   * compile; keep that call in step with this parameter list.
   */
  private ActivityAboutUsBinding(@NonNull ScrollView rootView, @NonNull ScrollView aboutUsView,
      @NonNull TextView btnAGB, @NonNull TextView btnDataProtection, @NonNull TextView btnFacebook,
      @NonNull TextView btnHomepage, @NonNull TextView btnInstagram, @NonNull TextView btnShare,
      @NonNull ImageView icAGB, @NonNull ImageView icDataProtection, @NonNull ImageView icFacebook,
      @NonNull ImageView icHomepage, @NonNull ImageView icInstagram, @NonNull ImageView icShare,
      @NonNull ImageView imgLogoBanner, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.aboutUsView = aboutUsView;
    this.btnAGB = btnAGB;
    this.btnDataProtection = btnDataProtection;
    this.btnFacebook = btnFacebook;
    this.btnHomepage = btnHomepage;
    this.btnInstagram = btnInstagram;
    this.btnShare = btnShare;
    this.icAGB = icAGB;
    this.icDataProtection = icDataProtection;
    this.icFacebook = icFacebook;
    this.icHomepage = icHomepage;
    this.icInstagram = icInstagram;
    this.icShare = icShare;
    this.imgLogoBanner = imgLogoBanner;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true returns the parent rather
    // than the new root. Attaching is done below so that bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // If this flag is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the shared error path with the id of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with a
      // ClassCastException instead of the missing-view error.
      ScrollView aboutUsView = (ScrollView) rootView;

      // The id is stored before each lookup so that the shared error path after the block can name
      // whichever view broke out.
      id = R.id.btnAGB;
      // findChildViewById searches below the root through its children, so the root's own id never
      // matches here.
      TextView btnAGB = ViewBindings.findChildViewById(rootView, id);
      if (btnAGB == null) {
        break missingId;
      }

      id = R.id.btnDataProtection;
      TextView btnDataProtection = ViewBindings.findChildViewById(rootView, id);
      if (btnDataProtection == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      TextView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnHomepage;
      TextView btnHomepage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomepage == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      TextView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.icAGB;
      ImageView icAGB = ViewBindings.findChildViewById(rootView, id);
      if (icAGB == null) {
        break missingId;
      }

      id = R.id.icDataProtection;
      ImageView icDataProtection = ViewBindings.findChildViewById(rootView, id);
      if (icDataProtection == null) {
        break missingId;
      }

      id = R.id.icFacebook;
      ImageView icFacebook = ViewBindings.findChildViewById(rootView, id);
      if (icFacebook == null) {
        break missingId;
      }

      id = R.id.icHomepage;
      ImageView icHomepage = ViewBindings.findChildViewById(rootView, id);
      if (icHomepage == null) {
        break missingId;
      }

      id = R.id.icInstagram;
      ImageView icInstagram = ViewBindings.findChildViewById(rootView, id);
      if (icInstagram == null) {
        break missingId;
      }

      id = R.id.icShare;
      ImageView icShare = ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.imgLogoBanner;
      ImageView imgLogoBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoBanner == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. Lookup order decides which id is
      // reported: if both btnShare and icShare are absent, only btnShare is named, because the
      // first null breaks out.
      return new ActivityAboutUsBinding((ScrollView) rootView, aboutUsView, btnAGB,
          btnDataProtection, btnFacebook, btnHomepage, btnInstagram, btnShare, icAGB,
          icDataProtection, icFacebook, icHomepage, icInstagram, icShare, imgLogoBanner, txtVersion);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, for
    // example com.ixvoro.fit:id/txtVersion when txtVersion is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
