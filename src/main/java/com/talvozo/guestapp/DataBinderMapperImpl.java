package com.talvozo.guestapp;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Declares the layout ID constants and the lookup table that maps layout IDs for the
 * data binding mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The layout constants are numbered 1 through 248 with no gaps or repeats, and
   * INTERNAL_LAYOUT_ID_LOOKUP is sized to exactly that count, so any new constant must take the
   * next free number, and the capacity below must grow with it.
   */
  private static final int LAYOUT_ACTIVITYIMAGESLIDER = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSCANCOUPON = 4;

  private static final int LAYOUT_ACTIVITYSIGNUP = 5;

  private static final int LAYOUT_BANNERVIEWHOLDERITEMLAYOUT = 6;

  private static final int LAYOUT_BANNERVIEWHOLDERLAYOUT = 7;

  private static final int LAYOUT_BOTTOMPADDINGVIEWHOLDERLAYOUT = 8;

  private static final int LAYOUT_BOTTOMSHEETCATEGORYVIEWHOLDERROUNDITEMLAYOUT = 9;

  private static final int LAYOUT_BRANCHSELECTIONITEMLAYOUT = 10;

  private static final int LAYOUT_BRANCHSELECTIONVIEWHOLDERLAYOUT = 11;

  private static final int LAYOUT_CATEGORYVIEWHOLDERITEMLAYOUT = 12;

  private static final int LAYOUT_CATEGORYVIEWHOLDERLAYOUT = 13;

  private static final int LAYOUT_CATEGORYVIEWHOLDERROUNDITEMLAYOUT = 14;

  private static final int LAYOUT_CHECKOUTDIALOG = 15;

  private static final int LAYOUT_CHOOSESTOREUSEATSTOREDIALOGFRAGMENT = 16;

  private static final int LAYOUT_COLLECTIONVIEWHOLDERITEMLAYOUT = 17;

  private static final int LAYOUT_COLLECTIONVIEWHOLDERLAYOUT = 18;

  private static final int LAYOUT_CUSTOMIZESNACKBARLAYOUT = 19;

  private static final int LAYOUT_DEBUGPANELLAYOUT = 20;

  private static final int LAYOUT_DEVMODECURLITEMLAYOUT = 21;

  /**
   * The two empty dialog layouts differ only in their MATCHPARENT and WRAPCONTENT suffixes, and
   * each needs its own number.
   */
  private static final int LAYOUT_DIALOGFRAGMENTEMPTYLAYOUTMATCHPARENT = 22;

  /**
   * Together with 22, this shows that names differing only by a suffix still receive distinct
   * consecutive numbers.
   */
  private static final int LAYOUT_DIALOGFRAGMENTEMPTYLAYOUTWRAPCONTENT = 23;

  private static final int LAYOUT_DIALOGLIGHTBOXMEDIABANNERLAYOUT = 24;

  private static final int LAYOUT_DIALOGVERIFYPHONENUMBER = 25;

  private static final int LAYOUT_EVENTBANNERVIEWHOLDERITEMLAYOUT = 26;

  private static final int LAYOUT_EVENTBANNERVIEWHOLDERLAYOUT = 27;

  private static final int LAYOUT_FLASHSALESINGLEROWVIEWHOLDERLAYOUT = 28;

  private static final int LAYOUT_FLASHSALEVIEWHOLDERLAYOUT = 29;

  private static final int LAYOUT_FRAGMENTACCUMULATEMEMBERCARD = 30;

  /**
   * The trailing 2 is part of the name and gets its own number like any other layout, separate
   * from any similarly named layout.
   */
  private static final int LAYOUT_FRAGMENTACCUMULATEPOINTS2 = 31;

  private static final int LAYOUT_FRAGMENTAPPLICATIONSUGGESTION = 32;

  private static final int LAYOUT_FRAGMENTCONTACT = 33;

  /**
   * The V3 suffix belongs to the name as it stands; no other coupon detail constant appears in
   * this table.
   */
  private static final int LAYOUT_FRAGMENTCOUPONDETAILV3 = 34;

  private static final int LAYOUT_FRAGMENTCOUPONS = 35;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 36;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 37;

  private static final int LAYOUT_FRAGMENTEXTERNALACCOUNT = 38;

  private static final int LAYOUT_FRAGMENTGUIDEUSERORDERATTABLE = 39;

  /**
   * Only the V2 variant of this name has a constant here, so it is the sole entry for that name.
   */
  private static final int LAYOUT_FRAGMENTHOMEV2 = 40;

  private static final int LAYOUT_FRAGMENTMAPPICKLOCATION = 41;

  private static final int LAYOUT_FRAGMENTMORE = 42;

  private static final int LAYOUT_FRAGMENTMUSICPLAYING = 43;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 44;

  private static final int LAYOUT_FRAGMENTORDERHISTORYDIALOG = 45;

  private static final int LAYOUT_FRAGMENTORDERHISTORYSUBFRAGMENT = 46;

  private static final int LAYOUT_FRAGMENTPRODUCTNOTEBOTTOMSHEET = 47;

  private static final int LAYOUT_FRAGMENTRANKMEMBERSHIPBENEFIT = 48;

  private static final int LAYOUT_FRAGMENTRANKMEMBERSHIPDETAIL = 49;

  private static final int LAYOUT_FRAGMENTRANKMEMBERSHIPNAMERANK = 50;

  private static final int LAYOUT_FRAGMENTRATINGANDFEEDBACK = 51;

  private static final int LAYOUT_FRAGMENTRATINGORDERDETAIL = 52;

  private static final int LAYOUT_FRAGMENTRECENTORDERS = 53;

  private static final int LAYOUT_FRAGMENTREWARDDETAIL = 54;

  private static final int LAYOUT_FRAGMENTREWARDS = 55;

  private static final int LAYOUT_FRAGMENTSAVEDADDRESSES = 56;

  private static final int LAYOUT_FRAGMENTSAVEDADDRESSESDETAIL = 57;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 58;

  private static final int LAYOUT_FRAGMENTSETTINGLANGUAGE = 59;

  private static final int LAYOUT_FRAGMENTSETTINGS = 60;

  private static final int LAYOUT_FRAGMENTSTORES = 61;

  private static final int LAYOUT_FRAGMENTTHECOFFEEHOUSEREWARD = 62;

  private static final int LAYOUT_FRAGMENTTRACKINGORDER = 63;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 64;

  /**
   * The V2 suffix is part of this layout's name and takes its place in alphabetical order at 141.
   */
  private static final int LAYOUT_GIFTCARDINPUTFRAGMENT = 65;

  private static final int LAYOUT_GROUPCATEGORYVIEWHOLDERLAYOUT = 66;

  private static final int LAYOUT_GUIDEUSERORDERATTABLEFRAGMENT = 67;

  private static final int LAYOUT_HEADERCATEGORYPRODUCTVIEWHOLDERLAYOUT = 68;

  private static final int LAYOUT_ITEMMENUSELECTION = 69;

  private static final int LAYOUT_ITEMMENUTOGGLE = 70;

  private static final int LAYOUT_ITEMMOREVIEWHOLDERLAYOUT = 71;

  private static final int LAYOUT_ITEMMULTIPLECHOICEDIALOGBUTTON = 72;

  private static final int LAYOUT_ITEMPREPAIDACTIONLAYOUT = 73;

  private static final int LAYOUT_ITEMRECOMMENDPRODUCTONCHECKOUT = 74;

  private static final int LAYOUT_ITEMREWARDPROMINENTLAYOUT = 75;

  private static final int LAYOUT_ITEMROWACCOUNTSMORE = 76;

  private static final int LAYOUT_ITEMROWBEANHISTORY = 77;

  private static final int LAYOUT_ITEMROWBIGREWARD = 78;

  private static final int LAYOUT_ITEMROWCARTSWIPABLE = 79;

  private static final int LAYOUT_ITEMROWCOUPONCODE = 80;

  private static final int LAYOUT_ITEMROWFOOTERCARTNOTE = 81;

  private static final int LAYOUT_ITEMROWHEADERCARTNOTE = 82;

  private static final int LAYOUT_ITEMROWHORIZONTALRECYCLEVIEWPRODUCT = 83;

  private static final int LAYOUT_ITEMROWIMAGEPRODUCTFULLWIDTH = 84;

  private static final int LAYOUT_ITEMROWLOG = 85;

  private static final int LAYOUT_ITEMROWMEDIUMREWARD = 86;

  private static final int LAYOUT_ITEMROWMENUPRODUCT = 87;

  private static final int LAYOUT_ITEMROWMERGEPROFILE = 88;

  private static final int LAYOUT_ITEMROWMUSICPLAYINGMORE = 89;

  private static final int LAYOUT_ITEMROWNOTIFICATION = 90;

  private static final int LAYOUT_ITEMROWORDERHISTORY = 91;

  private static final int LAYOUT_ITEMROWORDERPROCESSING = 92;

  private static final int LAYOUT_ITEMROWOTHERREWARDS = 93;

  private static final int LAYOUT_ITEMROWPRODUCTCATEGORY = 94;

  private static final int LAYOUT_ITEMROWRATINGORDER = 95;

  private static final int LAYOUT_ITEMROWREWARD = 96;

  private static final int LAYOUT_ITEMROWSEARCHADDRESSHEADER = 97;

  private static final int LAYOUT_ITEMROWSEARCHDELIVERYADDRESS = 98;

  private static final int LAYOUT_ITEMROWSMALLREWARD = 99;

  private static final int LAYOUT_ITEMROWSTORE = 100;

  private static final int LAYOUT_ITEMROWVOUCHER = 101;

  private static final int LAYOUT_ITEMROWVOUCHERHEADER = 102;

  private static final int LAYOUT_ITEMSTOREINFOWINDOW = 103;

  private static final int LAYOUT_ITEMSWIPEACTIONEDIT = 104;

  private static final int LAYOUT_ITEMSWIPEACTIONFAVOURITE = 105;

  private static final int LAYOUT_ITEMSWIPEACTIONREMOVE = 106;

  private static final int LAYOUT_ITEMTOOLSMORE = 107;

  private static final int LAYOUT_LAYOUTADDCOUPON = 108;

  private static final int LAYOUT_LAYOUTADDRESSDELIVERYCHECKOUT = 109;

  private static final int LAYOUT_LAYOUTATTABLECHECKOUT = 110;

  private static final int LAYOUT_LAYOUTBASEBOTTOMSHEETDIALOG = 111;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETORDERTRACKINGMAPVIEW = 112;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETRATINGORDER = 113;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETSCHEDULETIME = 114;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETVIEWSTUBFRAGMENT = 115;

  private static final int LAYOUT_LAYOUTBUTTONSELECTSHIPPINGMETHOD = 116;

  private static final int LAYOUT_LAYOUTBUTTONSORDERTRACKING = 117;

  private static final int LAYOUT_LAYOUTCALCULATEORDERITEM = 118;

  private static final int LAYOUT_LAYOUTCANCELORDERBOTTOMSHEET = 119;

  private static final int LAYOUT_LAYOUTCATEGORYNAME = 120;

  /**
   * V3 is part of the name; this constant sits between LAYOUTCATEGORYNAME and LAYOUTCATEGORYVIEW
   * because the numbering is alphabetical.
   */
  private static final int LAYOUT_LAYOUTCATEGORYPRODUCTV3 = 121;

  private static final int LAYOUT_LAYOUTCATEGORYVIEW = 122;

  private static final int LAYOUT_LAYOUTCHECKOUTITEMLISTVIEW = 123;

  private static final int LAYOUT_LAYOUTCHOICEDIALOG = 124;

  private static final int LAYOUT_LAYOUTCOLLECTIONDETAIL = 125;

  private static final int LAYOUT_LAYOUTDELIVERYCHECKOUT = 126;

  private static final int LAYOUT_LAYOUTEDITRECEIVERINFO = 127;

  /**
   * LAYOUTEMPTY and LAYOUTEMPTYDIALOG, at 128 and 129, are separate entries; the shorter name
   * sorts first, which fixes their order.
   */
  private static final int LAYOUT_LAYOUTEMPTY = 128;

  private static final int LAYOUT_LAYOUTEMPTYDIALOG = 129;

  private static final int LAYOUT_LAYOUTFLASHSALECATEGORYNAME = 130;

  private static final int LAYOUT_LAYOUTFLASHSALEPRODUCTDETAIL = 131;

  private static final int LAYOUT_LAYOUTFLOATINGCART = 132;

  private static final int LAYOUT_LAYOUTFOOTERCHECKOUT = 133;

  private static final int LAYOUT_LAYOUTFOOTERPRODUCTDETAIL = 134;

  private static final int LAYOUT_LAYOUTGUESTHOMEREWARD = 135;

  private static final int LAYOUT_LAYOUTINPUTTEXTCHARCOUNTVIEW = 136;

  private static final int LAYOUT_LAYOUTLIKEDISLIKEVIEW = 137;

  private static final int LAYOUT_LAYOUTMAINHEADER = 138;

  private static final int LAYOUT_LAYOUTMAP = 139;

  private static final int LAYOUT_LAYOUTMAPPICKLOCATION = 140;

  private static final int LAYOUT_LAYOUTMENUGROUPV2 = 141;

  private static final int LAYOUT_LAYOUTMERGEPROFILES = 142;

  private static final int LAYOUT_LAYOUTMULTIPLECHOICEDIALOG = 143;

  private static final int LAYOUT_LAYOUTMUSICPLAYING = 144;

  private static final int LAYOUT_LAYOUTNOTEPRODUCT = 145;

  private static final int LAYOUT_LAYOUTNOTIBOTTOMSHEET = 146;

  private static final int LAYOUT_LAYOUTOPTIONPRODUCTHEADER = 147;

  private static final int LAYOUT_LAYOUTORDERHEADER = 148;

  private static final int LAYOUT_LAYOUTORDERPROCESSINGITEM = 149;

  private static final int LAYOUT_LAYOUTORDERTRACKINGACTIONVIEW = 150;

  private static final int LAYOUT_LAYOUTORDERTRACKINGINFOVIEW = 151;

  private static final int LAYOUT_LAYOUTORDERTRACKINGSTATUSVIEW = 152;

  private static final int LAYOUT_LAYOUTPICKUPBOTTOMSHEET = 153;

  private static final int LAYOUT_LAYOUTPICKUPCHECKOUT = 154;

  private static final int LAYOUT_LAYOUTPOPUPNOTI = 155;

  private static final int LAYOUT_LAYOUTPOPUPWARNING = 156;

  private static final int LAYOUT_LAYOUTPRICEPRODUCT = 157;

  private static final int LAYOUT_LAYOUTPRODUCTDETAIL = 158;

  private static final int LAYOUT_LAYOUTRATINGORDERCATEGORIESVIEW = 159;

  private static final int LAYOUT_LAYOUTRATINGORDERCATEGORYVIEW = 160;

  private static final int LAYOUT_LAYOUTRATINGORDERDETAILVIEW = 161;

  private static final int LAYOUT_LAYOUTRATINGORDERHEADERVIEW = 162;

  private static final int LAYOUT_LAYOUTRATINGORDERPRODUCTSVIEW = 163;

  private static final int LAYOUT_LAYOUTRECEIVERINFO = 164;

  private static final int LAYOUT_LAYOUTREORDERITEM = 165;

  private static final int LAYOUT_LAYOUTREWARDGROUP = 166;

  private static final int LAYOUT_LAYOUTREWARDVOUCHERSHADOW = 167;

  private static final int LAYOUT_LAYOUTROOTPRODUCT = 168;

  private static final int LAYOUT_LAYOUTROWBOTTOMSHEETACTION = 169;

  private static final int LAYOUT_LAYOUTROWSAVEDADDRESS = 170;

  private static final int LAYOUT_LAYOUTSEARCHPRODUCT = 171;

  private static final int LAYOUT_LAYOUTSHAREREPORTBOTTOMSHEET = 172;

  private static final int LAYOUT_LAYOUTSTARSRATING = 173;

  private static final int LAYOUT_LAYOUTSTORESELECTION = 174;

  private static final int LAYOUT_LAYOUTSUBHEADER = 175;

  private static final int LAYOUT_LAYOUTSUBHEADERVIEWSTUBFRAGMENT = 176;

  private static final int LAYOUT_LAYOUTSUGGESTPRODUCTHOME = 177;

  private static final int LAYOUT_LAYOUTSUGGESTRATING = 178;

  private static final int LAYOUT_LAYOUTSWIPEACTIONORDER = 179;

  private static final int LAYOUT_LAYOUTSWIPEACTIONPRODUCT = 180;

  private static final int LAYOUT_LAYOUTSWIPEPRODUCT = 181;

  private static final int LAYOUT_LAYOUTTABLESELECTION = 182;

  private static final int LAYOUT_LAYOUTTEXTSEARCH = 183;

  private static final int LAYOUT_LAYOUTTOAST = 184;

  private static final int LAYOUT_LAYOUTUSEATSTORECHECKOUT = 185;

  private static final int LAYOUT_LAYOUTVERIFYPHONEDIALOG = 186;

  private static final int LAYOUT_LAYOUTVIEWSTUBFRAGMENT = 187;

  private static final int LAYOUT_LAYOUTVIEWSTUBGUESTCOUPONS = 188;

  private static final int LAYOUT_LAYOUTVIEWSTUBLOGINBOT = 189;

  private static final int LAYOUT_LINEINDICATORDECORATIONITEMLAYOUT = 190;

  private static final int LAYOUT_LOADINGOVERLAYLAYOUT = 191;

  private static final int LAYOUT_LOGINVIEWHOLDERLAYOUT = 192;

  private static final int LAYOUT_MANUALTABLESELECTIONFRAGMENT = 193;

  private static final int LAYOUT_MEMBERSHIPCARDVIEWHOLDERLAYOUT = 194;

  private static final int LAYOUT_MESSAGEDIALOGLAYOUT = 195;

  private static final int LAYOUT_MULTISELECTOPTIONVIEW = 196;

  private static final int LAYOUT_NEWSITEMCOLLAPSELAYOUT = 197;

  private static final int LAYOUT_NEWSITEMFIXSIZELAYOUT = 198;

  private static final int LAYOUT_NEWSPROMOTIONFRAGMENT = 199;

  private static final int LAYOUT_NEWSVIEWHOLDERLAYOUT = 200;

  private static final int LAYOUT_NODATALAYOUT = 201;

  private static final int LAYOUT_NOTIFICATIONLIVESECTIONLAYOUT = 202;

  private static final int LAYOUT_OPTIONTABLEORDERLAYOUT = 203;

  private static final int LAYOUT_ORDERMENUDUMMYLAYOUT = 204;

  private static final int LAYOUT_OTPINPUTLAYOUT = 205;

  private static final int LAYOUT_PAYMENTMETHODSELECTIONITEMLAYOUT = 206;

  private static final int LAYOUT_PAYMENTSELECTIONDIALOG = 207;

  private static final int LAYOUT_PINVERIFYFRAGMENT = 208;

  private static final int LAYOUT_PINVIEWITEMLAYOUT = 209;

  private static final int LAYOUT_PREPAIDITEMVIEWHOLDER = 210;

  private static final int LAYOUT_PREPAIDPINSETUPFRAGMENT = 211;

  private static final int LAYOUT_PREPAIDQRSCANFRAGMENT = 212;

  private static final int LAYOUT_PREPAIDSETTINGFRAGMENT = 213;

  private static final int LAYOUT_PREPAIDTERMCONDITIONREGISTER = 214;

  private static final int LAYOUT_PROCESSINGORDERVIEWHOLDERLAYOUT = 215;

  private static final int LAYOUT_PRODUCTITEMCOLLAPSELAYOUT = 216;

  private static final int LAYOUT_PRODUCTITEMFIXSIZELAYOUT = 217;

  private static final int LAYOUT_PRODUCTLISTVIEWHOLDERLAYOUT = 218;

  private static final int LAYOUT_PRODUCTOPTIONCHECKBOXLAYOUT = 219;

  private static final int LAYOUT_PRODUCTOPTIONRADIOLAYOUT = 220;

  private static final int LAYOUT_PRODUCTOPTIONSELECTITEM = 221;

  private static final int LAYOUT_PRODUCTOPTIONVIEWLAYOUT = 222;

  private static final int LAYOUT_QRSCANFRAGMENT = 223;

  private static final int LAYOUT_RECOMMENDPRODUCTSVIEWHOLDERLAYOUT = 224;

  private static final int LAYOUT_REORDERVIEWHOLDERLAYOUT = 225;

  private static final int LAYOUT_ROWITEMCARTINFO = 226;

  private static final int LAYOUT_ROWITEMCARTINFOEDITABLE = 227;

  private static final int LAYOUT_ROWITEMHORIZONTALCOLLECTION = 228;

  private static final int LAYOUT_ROWITEMHORIZONTALPRODUCT = 229;

  private static final int LAYOUT_ROWITEMRATINGORDERPRODUCT = 230;

  /**
   * The V2 suffix is kept as part of the name and sorts into position 231 like any other.
   */
  private static final int LAYOUT_SELECTLOCATIONDIALOGV2 = 231;

  private static final int LAYOUT_SELECTOPTIONITEM = 232;

  private static final int LAYOUT_SELECTSHIPPINGMETHODDIALOG = 233;

  private static final int LAYOUT_SELECTTEXTVIEWITEMLAYOUT = 234;

  /**
   * SELECTED sorts after SELECTTEXTVIEW because alphabetical order compares "E" with "T" at the
   * sixth letter, which is why 235 comes after 234 here.
   */
  private static final int LAYOUT_SELECTEDTOPPINGBANNERITEMLAYOUT = 235;

  private static final int LAYOUT_SHORTCUTVIEWHOLDERITEMLAYOUT = 236;

  private static final int LAYOUT_SHORTCUTVIEWHOLDERLAYOUT = 237;

  private static final int LAYOUT_SKELETONLOADINGDUMMYLAYOUT = 238;

  private static final int LAYOUT_SPLASHSCREENFRAGMENT = 239;

  private static final int LAYOUT_STORESELECTIONITEMLAYOUT = 240;

  private static final int LAYOUT_SUGGESTREWARDVIEWHOLDERLAYOUT = 241;

  private static final int LAYOUT_TABLESELECTIONITEMLAYOUT = 242;

  private static final int LAYOUT_TABLESERVICETOOLTIPLAYOUT = 243;

  private static final int LAYOUT_TITLEHEADER = 244;

  private static final int LAYOUT_TOPPINGBANNERLAYOUT = 245;

  private static final int LAYOUT_TOPPINGSELECTDIALOGFRAGMENT = 246;

  private static final int LAYOUT_UPDATEOPTIONALVIEWHOLDERLAYOUT = 247;

  private static final int LAYOUT_UPLOADIMAGEVIEWHOLDERITEM = 248;

  /**
   * Initial capacity 248 equals the highest layout constant, so the table can hold one entry per
   * layout without growing; SparseIntArray still grows past this if more keys are added, so the
   * number is a sizing hint, not a hard limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(248);

}
