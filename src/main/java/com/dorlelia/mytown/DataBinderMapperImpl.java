/*
 * Resolves Android layout resource ids and root-view tags to the binding objects that the androidx
 * data binding library uses for this app's layouts. A static SparseIntArray turns each R.layout id
 * into a dense internal id from 1 to 91. getDataBinder then checks that the root view has a tag
 * and sends ids 1 to 50 to createBindingFirstHalf and 51 to 91 to createBindingSecondHalf. Each
 * case there compares the tag to one exact string before constructing the binding. getLayoutId
 * runs the reverse path through the LayoutIdLookup map from tag string to layout id, and
 * collectDependencies names two further mappers.
 */
package com.dorlelia.mytown;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlelia.mytown.databinding.AddSoftkeyBinding;
import com.dorlelia.mytown.databinding.GpsDialogBinding;
import com.dorlelia.mytown.databinding.AgreeDialogBindingImpl;
import com.dorlelia.mytown.databinding.DialogApplicantCancelBindingImpl;
import com.dorlelia.mytown.databinding.ApplicantConflictDialogBinding;
import com.dorlelia.mytown.databinding.DialogApplicantNonContractBinding;
import com.dorlelia.mytown.databinding.DialogApplicantRegisterBindingImpl;
import com.dorlelia.mytown.databinding.ApplicantUnsupportDialogBindingImpl;
import com.dorlelia.mytown.databinding.BluetoothDialogBinding;
import com.dorlelia.mytown.databinding.DialogBluetoothPermissionBinding;
import com.dorlelia.mytown.databinding.DeleteSoftkeyBinding;
import com.dorlelia.mytown.databinding.ElevatorBinding;
import com.dorlelia.mytown.databinding.DialogF2fBindingImpl;
import com.dorlelia.mytown.databinding.FaqBindingImpl;
import com.dorlelia.mytown.databinding.InactiveDialogBindingImpl;
import com.dorlelia.mytown.databinding.InactiveSoftkeyBindingImpl;
import com.dorlelia.mytown.databinding.InfoPagerBinding;
import com.dorlelia.mytown.databinding.Info1Binding;
import com.dorlelia.mytown.databinding.DialogInfoPage2Binding;
import com.dorlelia.mytown.databinding.Info3BindingImpl;
import com.dorlelia.mytown.databinding.InfoFourBinding;
import com.dorlelia.mytown.databinding.DialogKeyCountLimitBinding;
import com.dorlelia.mytown.databinding.NetworkBinding;
import com.dorlelia.mytown.databinding.PasskeyBinding;
import com.dorlelia.mytown.databinding.DialogRcodeBindingImpl;
import com.dorlelia.mytown.databinding.SmsDialogBindingImpl;
import com.dorlelia.mytown.databinding.TermsBinding;
import com.dorlelia.mytown.databinding.UpdateDialogBindingImpl;
import com.dorlelia.mytown.databinding.DialogVisitAllowBindingImpl;
import com.dorlelia.mytown.databinding.VisitAptDialogBinding;
import com.dorlelia.mytown.databinding.DialogDeleteVisitCardBinding;
import com.dorlelia.mytown.databinding.DialogVisitDatetimeBinding;
import com.dorlelia.mytown.databinding.DeleteVisitDialogBinding;
import com.dorlelia.mytown.databinding.DialogVisitDeleteAllBindingImpl;
import com.dorlelia.mytown.databinding.DialogVisitDenyBinding;
import com.dorlelia.mytown.databinding.HouseholdExpiredDialogBinding;
import com.dorlelia.mytown.databinding.IssueVisitBinding;
import com.dorlelia.mytown.databinding.DialogRequestVisitBindingImpl;
import com.dorlelia.mytown.databinding.DeleteVisitBindingImpl;
import com.dorlelia.mytown.databinding.RequestVisitBinding;
import com.dorlelia.mytown.databinding.DialogVisitUnsupportBindingImpl;
import com.dorlelia.mytown.databinding.WhitelistBindingImpl;
import com.dorlelia.mytown.databinding.FaqChildBinding;
import com.dorlelia.mytown.databinding.FaqItemBinding;
import com.dorlelia.mytown.databinding.ItemApplicantSpinnerBinding;
import com.dorlelia.mytown.databinding.HouseholdBindingImpl;
import com.dorlelia.mytown.databinding.EvFloorBinding;
import com.dorlelia.mytown.databinding.AddCardBinding;
import com.dorlelia.mytown.databinding.VisitCardBinding;
import com.dorlelia.mytown.databinding.CardStatusBinding;
import com.dorlelia.mytown.databinding.ItemVisitIssueBindingImpl;
import com.dorlelia.mytown.databinding.VisitItemBindingImpl;
import com.dorlelia.mytown.databinding.VisitBinding;
import com.dorlelia.mytown.databinding.VisitRequestBindingImpl;
import com.dorlelia.mytown.databinding.AddHouseholdBindingImpl;
import com.dorlelia.mytown.databinding.ApplicantWaitBinding;
import com.dorlelia.mytown.databinding.ApplicantDetailBinding;
import com.dorlelia.mytown.databinding.LayoutApplicantHouseholdBinding;
import com.dorlelia.mytown.databinding.ApplicantAddGuideBindingImpl;
import com.dorlelia.mytown.databinding.ApplicantAddressBinding;
import com.dorlelia.mytown.databinding.AuthWebViewBinding;
import com.dorlelia.mytown.databinding.AuthRequestBinding;
import com.dorlelia.mytown.databinding.AuthSuccessBinding;
import com.dorlelia.mytown.databinding.ItemVisitBindingImpl;
import com.dorlelia.mytown.databinding.ContactsBindingImpl;
import com.dorlelia.mytown.databinding.EvMonitoringBinding;
import com.dorlelia.mytown.databinding.ElevatorSettingBindingImpl;
import com.dorlelia.mytown.databinding.EmergencyCallBindingImpl;
import com.dorlelia.mytown.databinding.HouseholdStatusBinding;
import com.dorlelia.mytown.databinding.HowtoBinding;
import com.dorlelia.mytown.databinding.LayoutIntro1Binding;
import com.dorlelia.mytown.databinding.Intro2BindingImpl;
import com.dorlelia.mytown.databinding.IntroPage3Binding;
import com.dorlelia.mytown.databinding.KeySettingBinding;
import com.dorlelia.mytown.databinding.KeyListBinding;
import com.dorlelia.mytown.databinding.MainBinding;
import com.dorlelia.mytown.databinding.ParkingBindingImpl;
import com.dorlelia.mytown.databinding.PayInfoBindingImpl;
import com.dorlelia.mytown.databinding.PermissionBinding;
import com.dorlelia.mytown.databinding.PermissionDeniedBindingImpl;
import com.dorlelia.mytown.databinding.PermissionRevokeBindingImpl;
import com.dorlelia.mytown.databinding.SettingBinding;
import com.dorlelia.mytown.databinding.SoftkeyBinding;
import com.dorlelia.mytown.databinding.LayoutTermsBindingImpl;
import com.dorlelia.mytown.databinding.TownSettingBindingImpl;
import com.dorlelia.mytown.databinding.VisitTitleBinding;
import com.dorlelia.mytown.databinding.VisitContactBinding;
import com.dorlelia.mytown.databinding.VisitDatetimeBinding;
import com.dorlelia.mytown.databinding.VisitIssueCompleteBinding;
import com.dorlelia.mytown.databinding.VisitIssueManageBindingImpl;
import com.dorlelia.mytown.databinding.LayoutVisitRequestBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract for this app's 91 layouts. All state is static
 * and written only in static initializers, so instances carry no fields and any number of them
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids number the layouts densely from 1, in the same order as the static block and the
   * two switch statements. Zero is left unused because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads any value not above 0 as an unknown layout. Ids 1 to 50 are built
   * by createBindingFirstHalf and 51 to 91 by createBindingSecondHalf, so a constant's value, not
   * its place in the file, decides which half must hold its case.
   */
  private static final int LAYOUT_DIALOGADDSOFTKEY = 1;

  private static final int LAYOUT_DIALOGAGREE = 2;

  private static final int LAYOUT_DIALOGAPPLICANTCANCEL = 3;

  private static final int LAYOUT_DIALOGAPPLICANTCONFLICT = 4;

  private static final int LAYOUT_DIALOGAPPLICANTNONCONTRACT = 5;

  private static final int LAYOUT_DIALOGAPPLICANTREGISTER = 6;

  private static final int LAYOUT_DIALOGAPPLICANTUNSUPPORT = 7;

  private static final int LAYOUT_DIALOGBLUETOOTH = 8;

  private static final int LAYOUT_DIALOGBLUETOOTHPERMISSION = 9;

  private static final int LAYOUT_DIALOGDELETESOFTKEY = 10;

  private static final int LAYOUT_DIALOGELEVATOR = 11;

  private static final int LAYOUT_DIALOGF2F = 12;

  private static final int LAYOUT_DIALOGFAQ = 13;

  private static final int LAYOUT_DIALOGGPS = 14;

  private static final int LAYOUT_DIALOGINACTIVEFAIL = 15;

  private static final int LAYOUT_DIALOGINACTIVESOFTKEY = 16;

  /**
   * dialog_info at id 17 and the four page layouts at 18 to 21 are separate cases with separate
   * tag strings; building the dialog_info binding here does not construct any of the page
   * bindings.
   */
  private static final int LAYOUT_DIALOGINFO = 17;

  private static final int LAYOUT_DIALOGINFOPAGE1 = 18;

  private static final int LAYOUT_DIALOGINFOPAGE2 = 19;

  private static final int LAYOUT_DIALOGINFOPAGE3 = 20;

  private static final int LAYOUT_DIALOGINFOPAGE4 = 21;

  private static final int LAYOUT_DIALOGKEYCOUNTLIMIT = 22;

  private static final int LAYOUT_DIALOGNETWORK = 23;

  private static final int LAYOUT_DIALOGPASSKEY = 24;

  private static final int LAYOUT_DIALOGRCODE = 25;

  private static final int LAYOUT_DIALOGSMS = 26;

  private static final int LAYOUT_DIALOGTERMS = 27;

  private static final int LAYOUT_DIALOGUPDATE = 28;

  private static final int LAYOUT_DIALOGVISITALLOW = 29;

  private static final int LAYOUT_DIALOGVISITAPT = 30;

  private static final int LAYOUT_DIALOGVISITCARDDELETE = 31;

  private static final int LAYOUT_DIALOGVISITDATETIME = 32;

  private static final int LAYOUT_DIALOGVISITDELETE = 33;

  private static final int LAYOUT_DIALOGVISITDELETEALL = 34;

  private static final int LAYOUT_DIALOGVISITDENY = 35;

  private static final int LAYOUT_DIALOGVISITHOUSEHOLDEXPIRED = 36;

  private static final int LAYOUT_DIALOGVISITISSUE = 37;

  private static final int LAYOUT_DIALOGVISITREQUEST = 38;

  private static final int LAYOUT_DIALOGVISITSMS = 39;

  private static final int LAYOUT_DIALOGVISITUNKNOWNUSER = 40;

  private static final int LAYOUT_DIALOGVISITUNSUPPORT = 41;

  private static final int LAYOUT_DIALOGWHITELIST = 42;

  /**
   * Ids 43 and 44 cover faq_child_row and faq_parent_row, which are built as FaqChildBinding and
   * FaqItemBinding; the parent row's class name does not contain the word parent, so find it by
   * this constant rather than by class name.
   */
  private static final int LAYOUT_FAQCHILDROW = 43;

  private static final int LAYOUT_FAQPARENTROW = 44;

  /**
   * From 45 the ids move from dialog_ layouts to item_ layouts, and from 55 to layout_ resources.
   * The numbering follows the alphabetical order of the resource names, so keeping that order when
   * adding a layout shifts every later constant and can move cases across the 50 boundary.
   */
  private static final int LAYOUT_ITEMAPPLICANTSPINNER = 45;

  private static final int LAYOUT_ITEMDIALOGVISITAPT = 46;

  private static final int LAYOUT_ITEMELEVATOR = 47;

  private static final int LAYOUT_ITEMVISITADDCARD = 48;

  private static final int LAYOUT_ITEMVISITCARD = 49;

  private static final int LAYOUT_ITEMVISITCONTACT = 50;

  /**
   * Id 51 is the first one past the split, because (51 - 1) / 50 = 1. item_visit_issue_child and
   * every later layout must therefore have its case in createBindingSecondHalf; a case left in the
   * first half would never be reached.
   */
  private static final int LAYOUT_ITEMVISITISSUECHILD = 51;

  private static final int LAYOUT_ITEMVISITISSUECOMPLETE = 52;

  private static final int LAYOUT_ITEMVISITISSUEPARENT = 53;

  private static final int LAYOUT_ITEMVISITREQUEST = 54;

  private static final int LAYOUT_LAYOUTADDHOUSEHOLD = 55;

  private static final int LAYOUT_LAYOUTAPPLICANT = 56;

  private static final int LAYOUT_LAYOUTAPPLICANTDETAIL = 57;

  private static final int LAYOUT_LAYOUTAPPLICANTHOUSEHOLD = 58;

  private static final int LAYOUT_LAYOUTAPPLICANTREGISTER = 59;

  private static final int LAYOUT_LAYOUTAPPLICANTTOWN = 60;

  private static final int LAYOUT_LAYOUTAUTH = 61;

  private static final int LAYOUT_LAYOUTAUTHREQUEST = 62;

  private static final int LAYOUT_LAYOUTAUTHSUCCESS = 63;

  private static final int LAYOUT_LAYOUTCONTACT = 64;

  private static final int LAYOUT_LAYOUTCONTACTS = 65;

  private static final int LAYOUT_LAYOUTELEVATORMONITORING = 66;

  private static final int LAYOUT_LAYOUTELEVATORSETTING = 67;

  private static final int LAYOUT_LAYOUTEMERGENCY = 68;

  private static final int LAYOUT_LAYOUTHOUSEHOLD = 69;

  private static final int LAYOUT_LAYOUTHOWTO = 70;

  private static final int LAYOUT_LAYOUTINTRO1 = 71;

  private static final int LAYOUT_LAYOUTINTRO2 = 72;

  private static final int LAYOUT_LAYOUTINTRO3 = 73;

  private static final int LAYOUT_LAYOUTKEY = 74;

  private static final int LAYOUT_LAYOUTKEYS = 75;

  private static final int LAYOUT_LAYOUTMAIN = 76;

  private static final int LAYOUT_LAYOUTPARKING = 77;

  private static final int LAYOUT_LAYOUTPAYINFO = 78;

  private static final int LAYOUT_LAYOUTPERMISSION = 79;

  private static final int LAYOUT_LAYOUTPERMISSIONDENIED = 80;

  private static final int LAYOUT_LAYOUTPERMISSIONREVOKE = 81;

  private static final int LAYOUT_LAYOUTSETTING = 82;

  private static final int LAYOUT_LAYOUTSOFTKEY = 83;

  private static final int LAYOUT_LAYOUTTERMS = 84;

  private static final int LAYOUT_LAYOUTTOWNNAMESETTING = 85;

  private static final int LAYOUT_LAYOUTVISIT = 86;

  private static final int LAYOUT_LAYOUTVISITCONTACT = 87;

  private static final int LAYOUT_LAYOUTVISITDATETIME = 88;

  private static final int LAYOUT_LAYOUTVISITISSUECOMPLETE = 89;

  private static final int LAYOUT_LAYOUTVISITISSUEMANAGE = 90;

  /**
   * 91 is the highest id and equals the number of entries put into both lookup tables, which is
   * why both are sized 91. Since (91 - 1) / 50 = 1, the split in getDataBinder covers ids up to
   * 100 before a third branch would be needed.
   */
  private static final int LAYOUT_LAYOUTVISITREQUEST = 91;

  /**
   * Maps an R.layout resource id to the dense internal id above. It is filled once in the static
   * initializer and only read afterwards. An id absent from it reads back as 0, which
   * getDataBinder treats as a layout this mapper does not own. The capacity of 91 matches the
   * number of put calls, so the backing arrays do not grow during the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Each put pairs a resource id with its constant. A layout missing here makes getDataBinder
    // return null for it even if a switch case exists. Two layouts given the same constant would
    // both be routed to one case, and the one whose tag differs would fail that case's check with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_softkey, LAYOUT_DIALOGADDSOFTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agree, LAYOUT_DIALOGAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_applicant_cancel, LAYOUT_DIALOGAPPLICANTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_applicant_conflict, LAYOUT_DIALOGAPPLICANTCONFLICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_applicant_non_contract, LAYOUT_DIALOGAPPLICANTNONCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_applicant_register, LAYOUT_DIALOGAPPLICANTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_applicant_unsupport, LAYOUT_DIALOGAPPLICANTUNSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bluetooth, LAYOUT_DIALOGBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bluetooth_permission, LAYOUT_DIALOGBLUETOOTHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_softkey, LAYOUT_DIALOGDELETESOFTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_elevator, LAYOUT_DIALOGELEVATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_f2f, LAYOUT_DIALOGF2F);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_faq, LAYOUT_DIALOGFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gps, LAYOUT_DIALOGGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inactive_fail, LAYOUT_DIALOGINACTIVEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inactive_softkey, LAYOUT_DIALOGINACTIVESOFTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info_page1, LAYOUT_DIALOGINFOPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info_page2, LAYOUT_DIALOGINFOPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info_page3, LAYOUT_DIALOGINFOPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info_page4, LAYOUT_DIALOGINFOPAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_key_count_limit, LAYOUT_DIALOGKEYCOUNTLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_network, LAYOUT_DIALOGNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_passkey, LAYOUT_DIALOGPASSKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rcode, LAYOUT_DIALOGRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sms, LAYOUT_DIALOGSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms, LAYOUT_DIALOGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_allow, LAYOUT_DIALOGVISITALLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_apt, LAYOUT_DIALOGVISITAPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_card_delete, LAYOUT_DIALOGVISITCARDDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_datetime, LAYOUT_DIALOGVISITDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_delete, LAYOUT_DIALOGVISITDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_delete_all, LAYOUT_DIALOGVISITDELETEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_deny, LAYOUT_DIALOGVISITDENY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_household_expired, LAYOUT_DIALOGVISITHOUSEHOLDEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_issue, LAYOUT_DIALOGVISITISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_request, LAYOUT_DIALOGVISITREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_sms, LAYOUT_DIALOGVISITSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_unknown_user, LAYOUT_DIALOGVISITUNKNOWNUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visit_unsupport, LAYOUT_DIALOGVISITUNSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_whitelist, LAYOUT_DIALOGWHITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_child_row, LAYOUT_FAQCHILDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faq_parent_row, LAYOUT_FAQPARENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_applicant_spinner, LAYOUT_ITEMAPPLICANTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_visit_apt, LAYOUT_ITEMDIALOGVISITAPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_elevator, LAYOUT_ITEMELEVATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_add_card, LAYOUT_ITEMVISITADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_card, LAYOUT_ITEMVISITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_contact, LAYOUT_ITEMVISITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_issue_child, LAYOUT_ITEMVISITISSUECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_issue_complete, LAYOUT_ITEMVISITISSUECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_issue_parent, LAYOUT_ITEMVISITISSUEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visit_request, LAYOUT_ITEMVISITREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_household, LAYOUT_LAYOUTADDHOUSEHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_applicant, LAYOUT_LAYOUTAPPLICANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_applicant_detail, LAYOUT_LAYOUTAPPLICANTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_applicant_household, LAYOUT_LAYOUTAPPLICANTHOUSEHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_applicant_register, LAYOUT_LAYOUTAPPLICANTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_applicant_town, LAYOUT_LAYOUTAPPLICANTTOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auth, LAYOUT_LAYOUTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auth_request, LAYOUT_LAYOUTAUTHREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auth_success, LAYOUT_LAYOUTAUTHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contact, LAYOUT_LAYOUTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contacts, LAYOUT_LAYOUTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_elevator_monitoring, LAYOUT_LAYOUTELEVATORMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_elevator_setting, LAYOUT_LAYOUTELEVATORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emergency, LAYOUT_LAYOUTEMERGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_household, LAYOUT_LAYOUTHOUSEHOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_howto, LAYOUT_LAYOUTHOWTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intro1, LAYOUT_LAYOUTINTRO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intro2, LAYOUT_LAYOUTINTRO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_intro3, LAYOUT_LAYOUTINTRO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_key, LAYOUT_LAYOUTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_keys, LAYOUT_LAYOUTKEYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main, LAYOUT_LAYOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_parking, LAYOUT_LAYOUTPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_info, LAYOUT_LAYOUTPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_permission, LAYOUT_LAYOUTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_permission_denied, LAYOUT_LAYOUTPERMISSIONDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_permission_revoke, LAYOUT_LAYOUTPERMISSIONREVOKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting, LAYOUT_LAYOUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_softkey, LAYOUT_LAYOUTSOFTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_terms, LAYOUT_LAYOUTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_town_name_setting, LAYOUT_LAYOUTTOWNNAMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visit, LAYOUT_LAYOUTVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visit_contact, LAYOUT_LAYOUTVISITCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visit_datetime, LAYOUT_LAYOUTVISITDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visit_issue_complete, LAYOUT_LAYOUTVISITISSUECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visit_issue_manage, LAYOUT_LAYOUTVISITISSUEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_visit_request, LAYOUT_LAYOUTVISITREQUEST);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The caller has already mapped the layout id and
   * checked that the tag is not null. This method matches the id to a case and requires the root
   * view's tag to equal that layout's tag string exactly before calling the binding's (component,
   * view) constructor. A matched id with any other tag ends in IllegalArgumentException, while an
   * id with no case here falls through to return null.
   */
  private final ViewDataBinding createBindingFirstHalf(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case is its own braced block, and every block either returns a new binding or throws,
    // so no case falls through into the next.
    switch(internalId) {
      case  LAYOUT_DIALOGADDSOFTKEY: {
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, simply compares false and reaches the throw instead of causing a
        // ClassCastException.
        if ("layout/dialog_add_softkey_0".equals(tag)) {
          return new AddSoftkeyBinding(component, view);
        }
        // The message names the expected layout and appends whatever tag was received. For
        // example, a root view tagged layout/dialog_agree_0 that arrives under id 1 produces "The
        // tag for dialog_add_softkey is invalid. Received: layout/dialog_agree_0".
        throw new IllegalArgumentException("The tag for dialog_add_softkey is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREE: {
        if ("layout/dialog_agree_0".equals(tag)) {
          // dialog_agree and several other layouts are built through a class ending in Impl, while
          // others use a class without it. The mapper treats both kinds the same way, passing the
          // component and root view and returning the result as a ViewDataBinding.
          return new AgreeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agree is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLICANTCANCEL: {
        if ("layout/dialog_applicant_cancel_0".equals(tag)) {
          return new DialogApplicantCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_applicant_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLICANTCONFLICT: {
        if ("layout/dialog_applicant_conflict_0".equals(tag)) {
          return new ApplicantConflictDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_applicant_conflict is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLICANTNONCONTRACT: {
        if ("layout/dialog_applicant_non_contract_0".equals(tag)) {
          return new DialogApplicantNonContractBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_applicant_non_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLICANTREGISTER: {
        if ("layout/dialog_applicant_register_0".equals(tag)) {
          return new DialogApplicantRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_applicant_register is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPLICANTUNSUPPORT: {
        if ("layout/dialog_applicant_unsupport_0".equals(tag)) {
          return new ApplicantUnsupportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_applicant_unsupport is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLUETOOTH: {
        if ("layout/dialog_bluetooth_0".equals(tag)) {
          return new BluetoothDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLUETOOTHPERMISSION: {
        if ("layout/dialog_bluetooth_permission_0".equals(tag)) {
          return new DialogBluetoothPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETESOFTKEY: {
        if ("layout/dialog_delete_softkey_0".equals(tag)) {
          return new DeleteSoftkeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_softkey is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGELEVATOR: {
        if ("layout/dialog_elevator_0".equals(tag)) {
          return new ElevatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_elevator is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGF2F: {
        if ("layout/dialog_f2f_0".equals(tag)) {
          return new DialogF2fBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_f2f is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFAQ: {
        if ("layout/dialog_faq_0".equals(tag)) {
          return new FaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_faq is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGPS: {
        if ("layout/dialog_gps_0".equals(tag)) {
          return new GpsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gps is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINACTIVEFAIL: {
        if ("layout/dialog_inactive_fail_0".equals(tag)) {
          return new InactiveDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inactive_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINACTIVESOFTKEY: {
        if ("layout/dialog_inactive_softkey_0".equals(tag)) {
          return new InactiveSoftkeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inactive_softkey is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFO: {
        if ("layout/dialog_info_0".equals(tag)) {
          return new InfoPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFOPAGE1: {
        if ("layout/dialog_info_page1_0".equals(tag)) {
          return new Info1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info_page1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFOPAGE2: {
        if ("layout/dialog_info_page2_0".equals(tag)) {
          return new DialogInfoPage2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info_page2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFOPAGE3: {
        if ("layout/dialog_info_page3_0".equals(tag)) {
          return new Info3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info_page3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFOPAGE4: {
        if ("layout/dialog_info_page4_0".equals(tag)) {
          return new InfoFourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info_page4 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGKEYCOUNTLIMIT: {
        if ("layout/dialog_key_count_limit_0".equals(tag)) {
          return new DialogKeyCountLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_key_count_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNETWORK: {
        if ("layout/dialog_network_0".equals(tag)) {
          return new NetworkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_network is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASSKEY: {
        if ("layout/dialog_passkey_0".equals(tag)) {
          return new PasskeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_passkey is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRCODE: {
        if ("layout/dialog_rcode_0".equals(tag)) {
          return new DialogRcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rcode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSMS: {
        if ("layout/dialog_sms_0".equals(tag)) {
          return new SmsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTERMS: {
        if ("layout/dialog_terms_0".equals(tag)) {
          return new TermsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new UpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITALLOW: {
        if ("layout/dialog_visit_allow_0".equals(tag)) {
          return new DialogVisitAllowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_allow is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITAPT: {
        if ("layout/dialog_visit_apt_0".equals(tag)) {
          return new VisitAptDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_apt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITCARDDELETE: {
        if ("layout/dialog_visit_card_delete_0".equals(tag)) {
          return new DialogDeleteVisitCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_card_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITDATETIME: {
        if ("layout/dialog_visit_datetime_0".equals(tag)) {
          return new DialogVisitDatetimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_datetime is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITDELETE: {
        if ("layout/dialog_visit_delete_0".equals(tag)) {
          return new DeleteVisitDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITDELETEALL: {
        if ("layout/dialog_visit_delete_all_0".equals(tag)) {
          return new DialogVisitDeleteAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_delete_all is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITDENY: {
        if ("layout/dialog_visit_deny_0".equals(tag)) {
          return new DialogVisitDenyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_deny is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITHOUSEHOLDEXPIRED: {
        if ("layout/dialog_visit_household_expired_0".equals(tag)) {
          return new HouseholdExpiredDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_household_expired is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITISSUE: {
        if ("layout/dialog_visit_issue_0".equals(tag)) {
          return new IssueVisitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_issue is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITREQUEST: {
        if ("layout/dialog_visit_request_0".equals(tag)) {
          return new DialogRequestVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_request is invalid. Received: " + tag);
      }
      // dialog_visit_sms is built as DeleteVisitBindingImpl. The class name does not follow the
      // layout name, so learn which binding a layout produces from this case, not from naming.
      case  LAYOUT_DIALOGVISITSMS: {
        if ("layout/dialog_visit_sms_0".equals(tag)) {
          return new DeleteVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_sms is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITUNKNOWNUSER: {
        if ("layout/dialog_visit_unknown_user_0".equals(tag)) {
          // dialog_visit_unknown_user produces RequestVisitBinding, while dialog_visit_request at
          // id 38 produces DialogRequestVisitBindingImpl. The names are close, so check the case
          // rather than the class name when changing either layout.
          return new RequestVisitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_unknown_user is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISITUNSUPPORT: {
        if ("layout/dialog_visit_unsupport_0".equals(tag)) {
          return new DialogVisitUnsupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visit_unsupport is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWHITELIST: {
        if ("layout/dialog_whitelist_0".equals(tag)) {
          return new WhitelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_whitelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQCHILDROW: {
        if ("layout/faq_child_row_0".equals(tag)) {
          return new FaqChildBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_child_row is invalid. Received: " + tag);
      }
      case  LAYOUT_FAQPARENTROW: {
        if ("layout/faq_parent_row_0".equals(tag)) {
          return new FaqItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for faq_parent_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPLICANTSPINNER: {
        if ("layout/item_applicant_spinner_0".equals(tag)) {
          return new ItemApplicantSpinnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_applicant_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGVISITAPT: {
        if ("layout/item_dialog_visit_apt_0".equals(tag)) {
          // item_dialog_visit_apt produces HouseholdBindingImpl, and dialog_visit_apt at id 30
          // produces VisitAptDialogBinding, so the row layout and the dialog layout have unrelated
          // binding types.
          return new HouseholdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_visit_apt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMELEVATOR: {
        if ("layout/item_elevator_0".equals(tag)) {
          return new EvFloorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_elevator is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITADDCARD: {
        if ("layout/item_visit_add_card_0".equals(tag)) {
          return new AddCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITCARD: {
        if ("layout/item_visit_card_0".equals(tag)) {
          return new VisitCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITCONTACT: {
        if ("layout/item_visit_contact_0".equals(tag)) {
          // Id 50 is the last case in this half, because (50 - 1) / 50 = 0; item_visit_contact
          // maps to CardStatusBinding.
          return new CardStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_contact is invalid. Received: " + tag);
      }
    }
    // An id without a case here yields null, the same result getDataBinder gives for a layout the
    // mapper does not own.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 91 in the same way as createBindingFirstHalf. An
   * exact tag match constructs the binding, a mismatched tag throws IllegalArgumentException, and
   * an id with no case returns null. The boundary between the halves is set by the division by 50
   * in getDataBinder, not by anything in this method.
   */
  private final ViewDataBinding createBindingSecondHalf(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // The equals test is exact, so tags that only share a prefix, such as the
      // item_visit_issue_child, item_visit_issue_complete and item_visit_issue_parent tags, never
      // match each other's cases.
      case  LAYOUT_ITEMVISITISSUECHILD: {
        if ("layout/item_visit_issue_child_0".equals(tag)) {
          return new ItemVisitIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_issue_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITISSUECOMPLETE: {
        if ("layout/item_visit_issue_complete_0".equals(tag)) {
          // item_visit_issue_complete becomes VisitItemBindingImpl and item_visit_issue_parent
          // below becomes VisitBinding. layout_visit_issue_complete at id 89 is a different layout
          // with its own class, VisitIssueCompleteBinding.
          return new VisitItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_issue_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITISSUEPARENT: {
        if ("layout/item_visit_issue_parent_0".equals(tag)) {
          return new VisitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_issue_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISITREQUEST: {
        if ("layout/item_visit_request_0".equals(tag)) {
          return new VisitRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visit_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTADDHOUSEHOLD: {
        if ("layout/layout_add_household_0".equals(tag)) {
          return new AddHouseholdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_household is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLICANT: {
        if ("layout/layout_applicant_0".equals(tag)) {
          // layout_applicant is built as ApplicantWaitBinding, layout_applicant_register as
          // ApplicantAddGuideBindingImpl and layout_applicant_town as ApplicantAddressBinding. The
          // five applicant layouts at ids 56 to 60 therefore cannot be told apart by class prefix
          // alone.
          return new ApplicantWaitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_applicant is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLICANTDETAIL: {
        if ("layout/layout_applicant_detail_0".equals(tag)) {
          return new ApplicantDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_applicant_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLICANTHOUSEHOLD: {
        if ("layout/layout_applicant_household_0".equals(tag)) {
          return new LayoutApplicantHouseholdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_applicant_household is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLICANTREGISTER: {
        if ("layout/layout_applicant_register_0".equals(tag)) {
          return new ApplicantAddGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_applicant_register is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLICANTTOWN: {
        if ("layout/layout_applicant_town_0".equals(tag)) {
          return new ApplicantAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_applicant_town is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTH: {
        if ("layout/layout_auth_0".equals(tag)) {
          return new AuthWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTHREQUEST: {
        if ("layout/layout_auth_request_0".equals(tag)) {
          return new AuthRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auth_request is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTHSUCCESS: {
        if ("layout/layout_auth_success_0".equals(tag)) {
          return new AuthSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auth_success is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTACT: {
        if ("layout/layout_contact_0".equals(tag)) {
          // layout_contact produces ItemVisitBindingImpl, whereas layout_contacts just below
          // produces ContactsBindingImpl. The two tags differ by one letter, and only the exact
          // match keeps them apart.
          return new ItemVisitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTACTS: {
        if ("layout/layout_contacts_0".equals(tag)) {
          return new ContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTELEVATORMONITORING: {
        if ("layout/layout_elevator_monitoring_0".equals(tag)) {
          return new EvMonitoringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_elevator_monitoring is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTELEVATORSETTING: {
        if ("layout/layout_elevator_setting_0".equals(tag)) {
          return new ElevatorSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_elevator_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMERGENCY: {
        if ("layout/layout_emergency_0".equals(tag)) {
          return new EmergencyCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emergency is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOUSEHOLD: {
        if ("layout/layout_household_0".equals(tag)) {
          // layout_household is built as HouseholdStatusBinding; the HouseholdBindingImpl class
          // belongs to item_dialog_visit_apt at id 46 instead.
          return new HouseholdStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_household is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOWTO: {
        if ("layout/layout_howto_0".equals(tag)) {
          return new HowtoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_howto is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTRO1: {
        if ("layout/layout_intro1_0".equals(tag)) {
          return new LayoutIntro1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTRO2: {
        if ("layout/layout_intro2_0".equals(tag)) {
          return new Intro2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINTRO3: {
        if ("layout/layout_intro3_0".equals(tag)) {
          return new IntroPage3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_intro3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTKEY: {
        if ("layout/layout_key_0".equals(tag)) {
          return new KeySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_key is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTKEYS: {
        if ("layout/layout_keys_0".equals(tag)) {
          return new KeyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_keys is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAIN: {
        if ("layout/layout_main_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPARKING: {
        if ("layout/layout_parking_0".equals(tag)) {
          return new ParkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_parking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAYINFO: {
        if ("layout/layout_pay_info_0".equals(tag)) {
          return new PayInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pay_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERMISSION: {
        if ("layout/layout_permission_0".equals(tag)) {
          return new PermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERMISSIONDENIED: {
        if ("layout/layout_permission_denied_0".equals(tag)) {
          return new PermissionDeniedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_denied is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPERMISSIONREVOKE: {
        if ("layout/layout_permission_revoke_0".equals(tag)) {
          return new PermissionRevokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_revoke is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTING: {
        if ("layout/layout_setting_0".equals(tag)) {
          return new SettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSOFTKEY: {
        if ("layout/layout_softkey_0".equals(tag)) {
          return new SoftkeyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_softkey is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTERMS: {
        if ("layout/layout_terms_0".equals(tag)) {
          return new LayoutTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOWNNAMESETTING: {
        if ("layout/layout_town_name_setting_0".equals(tag)) {
          return new TownSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_town_name_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVISIT: {
        if ("layout/layout_visit_0".equals(tag)) {
          // layout_visit produces VisitTitleBinding; the other layout_visit_ layouts at ids 87 to
          // 91 each have a separate case and class.
          return new VisitTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_visit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVISITCONTACT: {
        if ("layout/layout_visit_contact_0".equals(tag)) {
          return new VisitContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_visit_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVISITDATETIME: {
        if ("layout/layout_visit_datetime_0".equals(tag)) {
          return new VisitDatetimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_visit_datetime is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVISITISSUECOMPLETE: {
        if ("layout/layout_visit_issue_complete_0".equals(tag)) {
          return new VisitIssueCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_visit_issue_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVISITISSUEMANAGE: {
        if ("layout/layout_visit_issue_manage_0".equals(tag)) {
          return new VisitIssueManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_visit_issue_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVISITREQUEST: {
        if ("layout/layout_visit_request_0".equals(tag)) {
          // Id 91 is the final case. A layout added after it with an id from 92 to 100 would still
          // be routed to this method by the division in getDataBinder, so it needs a case in this
          // switch.
          return new LayoutVisitRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_visit_request is invalid. Received: " + tag);
      }
    }
    // Returns null for an id with no case in this switch, and getDataBinder passes that null on to
    // its caller unchanged.
    return null;
  }

  /**
   * Returns the binding for a single inflated root view, or null when layoutId is not one of this
   * mapper's 91 layouts. Control passes from the resource id to the internal id and then to one of
   * the two halves, chosen by id range, where the tag is matched and the binding is built. A known
   * layout whose root view has no tag throws RuntimeException, and one whose tag is wrong throws
   * IllegalArgumentException from the half.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key that was never put, so a layout owned by another
    // mapper, or any unknown id, comes back as 0 rather than throwing.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so this test separates known layouts from the 0 default. Giving any
    // layout the id 0 would make it look unknown, and the method would return null for it.
    if(internalId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are never
      // required to carry one.
      Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, an untagged root view is a hard error rather than a miss, so the tag
        // comparisons in the halves never see null from this path.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the half. Id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, id
      // 51 gives 50 / 50 = 1, and id 91 gives 90 / 50 = 1. An id of 101 or more would give 2,
      // match neither case, and fall through to the final return null.
      switch((internalId - 1) / 50) {
        case 0:  {
          return createBindingFirstHalf(component, view, internalId, tag);
        }
        case 1:  {
          return createBindingSecondHalf(component, view, internalId, tag);
        }
      }
    }
    // Reached when the layout id is unknown or when the computed half is neither 0 nor 1. A null
    // from a half method is returned from inside its case instead.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. Every path returns null or throws.
   * After the array check, a known layout still has its first view's tag checked, and then both
   * branches return null, so no layout here gets a multi-root binding from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method, with 0 meaning the layout is not one of
    // this mapper's.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        // An untagged first view of a known layout throws here, even though the branches below
        // would return null anyway.
        throw new RuntimeException("view must have a tag");
      }
      // Uses the same division by 50 as the single-view method, but neither branch calls a half
      // method.
      switch((internalId - 1) / 50) {
        case 0:  {
          return null;
        }
        case 1:  {
          return null;
        }
      }
    }
    // Returned for unknown layouts and for ids outside both ranges, as in the single-view method.
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout resource id, with 0 standing for no match.
   * For example, the tag layout/layout_main_0 yields R.layout.layout_main, while
   * layout/layout_main, or any string not put into LayoutIdLookup, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutIdLookup is touched, so that class's static initializer
    // does not run for such a call.
    if (tag == null) {
      return 0;
    }
    // Touching tagToLayoutId is what first initializes LayoutIdLookup. Its 91-entry map is
    // therefore built on the first non-null lookup rather than when this mapper class is
    // initialized, and Java class initialization runs that build once even when several threads
    // make the first call together.
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    // The Integer is unboxed only after the null check, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one: the androidx baseAdapters mapper and a
   * second class named DataBinderMapperImpl from a different package. Each call builds a new list
   * holding new mapper instances, in the order of the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Layouts owned by this mapper are unknown to the one above, so for those layouts
    // getDataBinder in this class returns null.
    result.add(new com.veldadex.mytown.cloud.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout-id table used only by getLayoutId. As a nested static class it is
   * initialized separately from DataBinderMapperImpl, on first access to its field, so resolving
   * bindings through getDataBinder does not build this map.
   */
  private static class LayoutIdLookup {
    /**
     * Keys are the exact tag strings that the two half methods compare against, and values are
     * R.layout ids; each key has a matching put in INTERNAL_LAYOUT_ID_LOOKUP for the same layout.
     * A HashMap created with capacity 91 gets a table of 128 buckets and a resize threshold of 96
     * at the default 0.75 load factor, so the 91 puts never trigger a resize.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(91);

    static {
      // Each tag here is the string checked by the corresponding case in createBindingFirstHalf or
      // createBindingSecondHalf. A layout's tag therefore has to change here and in its case
      // together, or getLayoutId and getDataBinder will disagree about that layout.
      tagToLayoutId.put("layout/dialog_add_softkey_0", R.layout.dialog_add_softkey);
      tagToLayoutId.put("layout/dialog_agree_0", R.layout.dialog_agree);
      tagToLayoutId.put("layout/dialog_applicant_cancel_0", R.layout.dialog_applicant_cancel);
      tagToLayoutId.put("layout/dialog_applicant_conflict_0", R.layout.dialog_applicant_conflict);
      tagToLayoutId.put("layout/dialog_applicant_non_contract_0", R.layout.dialog_applicant_non_contract);
      tagToLayoutId.put("layout/dialog_applicant_register_0", R.layout.dialog_applicant_register);
      tagToLayoutId.put("layout/dialog_applicant_unsupport_0", R.layout.dialog_applicant_unsupport);
      tagToLayoutId.put("layout/dialog_bluetooth_0", R.layout.dialog_bluetooth);
      tagToLayoutId.put("layout/dialog_bluetooth_permission_0", R.layout.dialog_bluetooth_permission);
      tagToLayoutId.put("layout/dialog_delete_softkey_0", R.layout.dialog_delete_softkey);
      tagToLayoutId.put("layout/dialog_elevator_0", R.layout.dialog_elevator);
      tagToLayoutId.put("layout/dialog_f2f_0", R.layout.dialog_f2f);
      tagToLayoutId.put("layout/dialog_faq_0", R.layout.dialog_faq);
      tagToLayoutId.put("layout/dialog_gps_0", R.layout.dialog_gps);
      tagToLayoutId.put("layout/dialog_inactive_fail_0", R.layout.dialog_inactive_fail);
      tagToLayoutId.put("layout/dialog_inactive_softkey_0", R.layout.dialog_inactive_softkey);
      tagToLayoutId.put("layout/dialog_info_0", R.layout.dialog_info);
      tagToLayoutId.put("layout/dialog_info_page1_0", R.layout.dialog_info_page1);
      tagToLayoutId.put("layout/dialog_info_page2_0", R.layout.dialog_info_page2);
      tagToLayoutId.put("layout/dialog_info_page3_0", R.layout.dialog_info_page3);
      tagToLayoutId.put("layout/dialog_info_page4_0", R.layout.dialog_info_page4);
      tagToLayoutId.put("layout/dialog_key_count_limit_0", R.layout.dialog_key_count_limit);
      tagToLayoutId.put("layout/dialog_network_0", R.layout.dialog_network);
      tagToLayoutId.put("layout/dialog_passkey_0", R.layout.dialog_passkey);
      tagToLayoutId.put("layout/dialog_rcode_0", R.layout.dialog_rcode);
      tagToLayoutId.put("layout/dialog_sms_0", R.layout.dialog_sms);
      tagToLayoutId.put("layout/dialog_terms_0", R.layout.dialog_terms);
      tagToLayoutId.put("layout/dialog_update_0", R.layout.dialog_update);
      tagToLayoutId.put("layout/dialog_visit_allow_0", R.layout.dialog_visit_allow);
      tagToLayoutId.put("layout/dialog_visit_apt_0", R.layout.dialog_visit_apt);
      tagToLayoutId.put("layout/dialog_visit_card_delete_0", R.layout.dialog_visit_card_delete);
      tagToLayoutId.put("layout/dialog_visit_datetime_0", R.layout.dialog_visit_datetime);
      tagToLayoutId.put("layout/dialog_visit_delete_0", R.layout.dialog_visit_delete);
      tagToLayoutId.put("layout/dialog_visit_delete_all_0", R.layout.dialog_visit_delete_all);
      tagToLayoutId.put("layout/dialog_visit_deny_0", R.layout.dialog_visit_deny);
      tagToLayoutId.put("layout/dialog_visit_household_expired_0", R.layout.dialog_visit_household_expired);
      tagToLayoutId.put("layout/dialog_visit_issue_0", R.layout.dialog_visit_issue);
      tagToLayoutId.put("layout/dialog_visit_request_0", R.layout.dialog_visit_request);
      tagToLayoutId.put("layout/dialog_visit_sms_0", R.layout.dialog_visit_sms);
      tagToLayoutId.put("layout/dialog_visit_unknown_user_0", R.layout.dialog_visit_unknown_user);
      tagToLayoutId.put("layout/dialog_visit_unsupport_0", R.layout.dialog_visit_unsupport);
      tagToLayoutId.put("layout/dialog_whitelist_0", R.layout.dialog_whitelist);
      tagToLayoutId.put("layout/faq_child_row_0", R.layout.faq_child_row);
      tagToLayoutId.put("layout/faq_parent_row_0", R.layout.faq_parent_row);
      tagToLayoutId.put("layout/item_applicant_spinner_0", R.layout.item_applicant_spinner);
      tagToLayoutId.put("layout/item_dialog_visit_apt_0", R.layout.item_dialog_visit_apt);
      tagToLayoutId.put("layout/item_elevator_0", R.layout.item_elevator);
      tagToLayoutId.put("layout/item_visit_add_card_0", R.layout.item_visit_add_card);
      tagToLayoutId.put("layout/item_visit_card_0", R.layout.item_visit_card);
      tagToLayoutId.put("layout/item_visit_contact_0", R.layout.item_visit_contact);
      tagToLayoutId.put("layout/item_visit_issue_child_0", R.layout.item_visit_issue_child);
      tagToLayoutId.put("layout/item_visit_issue_complete_0", R.layout.item_visit_issue_complete);
      tagToLayoutId.put("layout/item_visit_issue_parent_0", R.layout.item_visit_issue_parent);
      tagToLayoutId.put("layout/item_visit_request_0", R.layout.item_visit_request);
      tagToLayoutId.put("layout/layout_add_household_0", R.layout.layout_add_household);
      tagToLayoutId.put("layout/layout_applicant_0", R.layout.layout_applicant);
      tagToLayoutId.put("layout/layout_applicant_detail_0", R.layout.layout_applicant_detail);
      tagToLayoutId.put("layout/layout_applicant_household_0", R.layout.layout_applicant_household);
      tagToLayoutId.put("layout/layout_applicant_register_0", R.layout.layout_applicant_register);
      tagToLayoutId.put("layout/layout_applicant_town_0", R.layout.layout_applicant_town);
      tagToLayoutId.put("layout/layout_auth_0", R.layout.layout_auth);
      tagToLayoutId.put("layout/layout_auth_request_0", R.layout.layout_auth_request);
      tagToLayoutId.put("layout/layout_auth_success_0", R.layout.layout_auth_success);
      tagToLayoutId.put("layout/layout_contact_0", R.layout.layout_contact);
      tagToLayoutId.put("layout/layout_contacts_0", R.layout.layout_contacts);
      tagToLayoutId.put("layout/layout_elevator_monitoring_0", R.layout.layout_elevator_monitoring);
      tagToLayoutId.put("layout/layout_elevator_setting_0", R.layout.layout_elevator_setting);
      tagToLayoutId.put("layout/layout_emergency_0", R.layout.layout_emergency);
      tagToLayoutId.put("layout/layout_household_0", R.layout.layout_household);
      tagToLayoutId.put("layout/layout_howto_0", R.layout.layout_howto);
      tagToLayoutId.put("layout/layout_intro1_0", R.layout.layout_intro1);
      tagToLayoutId.put("layout/layout_intro2_0", R.layout.layout_intro2);
      tagToLayoutId.put("layout/layout_intro3_0", R.layout.layout_intro3);
      tagToLayoutId.put("layout/layout_key_0", R.layout.layout_key);
      tagToLayoutId.put("layout/layout_keys_0", R.layout.layout_keys);
      tagToLayoutId.put("layout/layout_main_0", R.layout.layout_main);
      tagToLayoutId.put("layout/layout_parking_0", R.layout.layout_parking);
      tagToLayoutId.put("layout/layout_pay_info_0", R.layout.layout_pay_info);
      tagToLayoutId.put("layout/layout_permission_0", R.layout.layout_permission);
      tagToLayoutId.put("layout/layout_permission_denied_0", R.layout.layout_permission_denied);
      tagToLayoutId.put("layout/layout_permission_revoke_0", R.layout.layout_permission_revoke);
      tagToLayoutId.put("layout/layout_setting_0", R.layout.layout_setting);
      tagToLayoutId.put("layout/layout_softkey_0", R.layout.layout_softkey);
      tagToLayoutId.put("layout/layout_terms_0", R.layout.layout_terms);
      tagToLayoutId.put("layout/layout_town_name_setting_0", R.layout.layout_town_name_setting);
      tagToLayoutId.put("layout/layout_visit_0", R.layout.layout_visit);
      tagToLayoutId.put("layout/layout_visit_contact_0", R.layout.layout_visit_contact);
      tagToLayoutId.put("layout/layout_visit_datetime_0", R.layout.layout_visit_datetime);
      tagToLayoutId.put("layout/layout_visit_issue_complete_0", R.layout.layout_visit_issue_complete);
      tagToLayoutId.put("layout/layout_visit_issue_manage_0", R.layout.layout_visit_issue_manage);
      // Last of the 91 entries. Adding a layout means one new constant, one put in each of the two
      // tables, and one switch case, with the half chosen by the constant's value.
      tagToLayoutId.put("layout/layout_visit_request_0", R.layout.layout_visit_request);
    }
  }
}
