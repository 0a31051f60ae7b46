package com.dorlelia.mytown.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.veldadex.mytown.cloud.model.Applicant;

/**
 * The register-applicant dialog: a title, the applicant's household (town, building and room) as
 * the message, and the cancel and okay buttons. The applicant comes in through setApplicant.
 */
public abstract class DialogApplicantRegisterBinding extends ViewDataBinding {
  public final TextView messageText;

  public final TextView titleText;

  public final TextView cancelButton;

  public final TextView okayButton;

  protected Applicant mApplicant;

  protected DialogApplicantRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, TextView titleText, TextView cancelButton,
      TextView okayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.okayButton = okayButton;
  }

  public abstract void setApplicant(Applicant applicant);
}
