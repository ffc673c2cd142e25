/*
 * Binds SendCampaignActivity's edit field, image and caption views by id and clears them on
 * unbind.
 */
package com.solnobex.app.view.campaign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnobex.app.R;

public class SendCampaignActivity_ViewBinding implements Unbinder {
  private SendCampaignActivity target;

  public SendCampaignActivity_ViewBinding(SendCampaignActivity target) {
    // Searches the window's decor view, so it finds views only after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SendCampaignActivity_ViewBinding(SendCampaignActivity target, View source) {
    this.target = target;

    // Each required lookup fails right away if the id is missing from the layout or the view has
    // another type.
    target.cetEditContent = Utils.findRequiredViewAsType(source, R.id.cet_edit_content, "field 'cetEditContent'", EditText.class);
    target.ivCampaign = Utils.findRequiredViewAsType(source, R.id.iv_campaign, "field 'ivCampaign'", ImageView.class);
    target.tvCampaign = Utils.findRequiredViewAsType(source, R.id.tv_camapiagn, "field 'tvCampaign'", TextView.class);
  }

  @Override
  public void unbind() {
    SendCampaignActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cetEditContent = null;
    target.ivCampaign = null;
    target.tvCampaign = null;
  }
}
