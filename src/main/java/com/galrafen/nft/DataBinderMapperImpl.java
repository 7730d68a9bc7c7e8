/*
 * Turns an inflated view and a layout resource id into the typed binding object for one of 35
 * layouts. The layout id is first translated through a static SparseIntArray into a small local
 * number from 1 to 35. A switch on that number then checks the root view's tag against the one
 * expected tag string, and only then constructs the binding class. getLayoutId goes the other way,
 * from a tag string back to a layout id through a HashMap that is built on first use, and
 * convertBrIdToString names three variable ids. Unknown layouts give null or 0 rather than an
 * exception, and collectDependencies supplies two further mappers from other packages.
 */
package com.galrafen.nft;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.nft.databinding.ActivityAboutUsBindingImpl;
import com.galrafen.nft.databinding.ActivityCertificationBindingImpl;
import com.galrafen.nft.databinding.ActivityCheckOrderBindingImpl;
import com.galrafen.nft.databinding.ActivityDetailBindingImpl;
import com.galrafen.nft.databinding.ActivityInviteBindingImpl;
import com.galrafen.nft.databinding.ActivityInviteRecordBindingImpl;
import com.galrafen.nft.databinding.ActivityLoginBindingImpl;
import com.galrafen.nft.databinding.ActivityMainBindingImpl;
import com.galrafen.nft.databinding.ActivityMemberInfoBindingImpl;
import com.galrafen.nft.databinding.ActivityMyCollectBindingImpl;
import com.galrafen.nft.databinding.ActivityMyWalletBindingImpl;
import com.galrafen.nft.databinding.ActivityNoticeDetailBindingImpl;
import com.galrafen.nft.databinding.ActivityOrderDetailBindingImpl;
import com.galrafen.nft.databinding.ActivityOrderListBindingImpl;
import com.galrafen.nft.databinding.ActivityRealNameBindingImpl;
import com.galrafen.nft.databinding.ActivityRegisterBindingImpl;
import com.galrafen.nft.databinding.ActivitySetBindingImpl;
import com.galrafen.nft.databinding.ActivityWebViewBindingImpl;
import com.galrafen.nft.databinding.ActivityWelcomBindingImpl;
import com.galrafen.nft.databinding.ActivityYzmWebBindingImpl;
import com.galrafen.nft.databinding.FragmentAuctionBindingImpl;
import com.galrafen.nft.databinding.FragmentAuctionItemBindingImpl;
import com.galrafen.nft.databinding.FragmentHomeBindingImpl;
import com.galrafen.nft.databinding.FragmentHomeNewBindingImpl;
import com.galrafen.nft.databinding.FragmentMeBindingImpl;
import com.galrafen.nft.databinding.FragmentNoticeBindingImpl;
import com.galrafen.nft.databinding.FragmentNoticeItemBindingImpl;
import com.galrafen.nft.databinding.FragmentOrderListBindingImpl;
import com.galrafen.nft.databinding.LayoutCollectItemBindingImpl;
import com.galrafen.nft.databinding.LayoutHomeItemBindingImpl;
import com.galrafen.nft.databinding.LayoutNoticeItem1BindingImpl;
import com.galrafen.nft.databinding.LayoutNoticeItem2BindingImpl;
import com.galrafen.nft.databinding.LayoutNoticeItemNewBindingImpl;
import com.galrafen.nft.databinding.LayoutOrderItemBindingImpl;
import com.galrafen.nft.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Several parallel tables share the same set of layouts: the local constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder, the tag map in InnerLayoutIdLookup and
 * the imports. Adding or removing a layout means editing every one of them. A layout listed in the
 * lookup but missing from the switch would leave the switch and return null. One missing from
 * InnerLayoutIdLookup would make getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 35. The value 0 stays free because
   * SparseIntArray.get answers 0 for a key it does not hold, and getDataBinder reads 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCERTIFICATION = 2;

  private static final int LAYOUT_ACTIVITYCHECKORDER = 3;

  private static final int LAYOUT_ACTIVITYDETAIL = 4;

  private static final int LAYOUT_ACTIVITYINVITE = 5;

  private static final int LAYOUT_ACTIVITYINVITERECORD = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYMEMBERINFO = 9;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 10;

  private static final int LAYOUT_ACTIVITYMYWALLET = 11;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 12;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 13;

  private static final int LAYOUT_ACTIVITYORDERLIST = 14;

  private static final int LAYOUT_ACTIVITYREALNAME = 15;

  private static final int LAYOUT_ACTIVITYREGISTER = 16;

  private static final int LAYOUT_ACTIVITYSET = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  private static final int LAYOUT_ACTIVITYWELCOM = 19;

  private static final int LAYOUT_ACTIVITYYZMWEB = 20;

  private static final int LAYOUT_FRAGMENTAUCTION = 21;

  private static final int LAYOUT_FRAGMENTAUCTIONITEM = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTHOMENEW = 24;

  private static final int LAYOUT_FRAGMENTME = 25;

  private static final int LAYOUT_FRAGMENTNOTICE = 26;

  private static final int LAYOUT_FRAGMENTNOTICEITEM = 27;

  private static final int LAYOUT_FRAGMENTORDERLIST = 28;

  private static final int LAYOUT_LAYOUTCOLLECTITEM = 29;

  private static final int LAYOUT_LAYOUTHOMEITEM = 30;

  private static final int LAYOUT_LAYOUTNOTICEITEM1 = 31;

  private static final int LAYOUT_LAYOUTNOTICEITEM2 = 32;

  private static final int LAYOUT_LAYOUTNOTICEITEMNEW = 33;

  private static final int LAYOUT_LAYOUTORDERITEM = 34;

  /**
   * Highest local number; the capacities of 35 given to the lookup tables below match this count.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 35;

  /**
   * Maps R.layout resource ids to the local numbers above, so the switch in getDataBinder can use
   * the compact constants as cases. It is filled once by the static block when this class loads
   * and is only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs one resource id with one local number; a repeated resource id would silently
    // replace the earlier entry, since SparseIntArray keeps one value per key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certification, LAYOUT_ACTIVITYCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_order, LAYOUT_ACTIVITYCHECKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_record, LAYOUT_ACTIVITYINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_info, LAYOUT_ACTIVITYMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcom, LAYOUT_ACTIVITYWELCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yzm_web, LAYOUT_ACTIVITYYZMWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auction, LAYOUT_FRAGMENTAUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auction_item, LAYOUT_FRAGMENTAUCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice, LAYOUT_FRAGMENTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_item, LAYOUT_FRAGMENTNOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collect_item, LAYOUT_LAYOUTCOLLECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_item, LAYOUT_LAYOUTHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notice_item1, LAYOUT_LAYOUTNOTICEITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notice_item2, LAYOUT_LAYOUTNOTICEITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notice_item_new, LAYOUT_LAYOUTNOTICEITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_item, LAYOUT_LAYOUTORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  /**
   * Builds the binding for a single root view. For R.layout.activity_login the lookup gives 7, the
   * switch reaches LAYOUT_ACTIVITYLOGIN, and a tag equal to "layout/activity_login_0" produces an
   * ActivityLoginBindingImpl. Any other tag, such as "layout/activity_login_1", throws
   * IllegalArgumentException naming the tag received. A layout id outside the table returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key comes back as 0, and the test below turns that into the null result at the end
    // of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of layouts outside the table never need
      // to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag is an error here rather than a skip, so the
        // caller gets an exception instead of null.
        throw new RuntimeException("view must have a tag");
      }
      // Dispatch runs on the local number; each case compares the tag and constructs exactly one
      // binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag that is not a String simply fails the
          // match and reaches the IllegalArgumentException instead of causing a
          // ClassCastException; only the tag ending in _0 is accepted for each layout.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Every case ends in either a return or a throw, so no case falls through into the next
          // one.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATION: {
          if ("layout/activity_certification_0".equals(tag)) {
            // The binding receives the component and view as passed in; the mapper keeps no
            // reference to what it creates, since it has no instance fields.
            return new ActivityCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKORDER: {
          if ("layout/activity_check_order_0".equals(tag)) {
            return new ActivityCheckOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAIL: {
          if ("layout/activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITERECORD: {
          if ("layout/activity_invite_record_0".equals(tag)) {
            return new ActivityInviteRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERINFO: {
          if ("layout/activity_member_info_0".equals(tag)) {
            return new ActivityMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECT: {
          if ("layout/activity_my_collect_0".equals(tag)) {
            return new ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWALLET: {
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAME: {
          if ("layout/activity_real_name_0".equals(tag)) {
            return new ActivityRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOM: {
          if ("layout/activity_welcom_0".equals(tag)) {
            return new ActivityWelcomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYZMWEB: {
          if ("layout/activity_yzm_web_0".equals(tag)) {
            return new ActivityYzmWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yzm_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUCTION: {
          if ("layout/fragment_auction_0".equals(tag)) {
            return new FragmentAuctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUCTIONITEM: {
          if ("layout/fragment_auction_item_0".equals(tag)) {
            return new FragmentAuctionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auction_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICE: {
          if ("layout/fragment_notice_0".equals(tag)) {
            return new FragmentNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICEITEM: {
          if ("layout/fragment_notice_item_0".equals(tag)) {
            return new FragmentNoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLLECTITEM: {
          if ("layout/layout_collect_item_0".equals(tag)) {
            return new LayoutCollectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collect_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEITEM: {
          if ("layout/layout_home_item_0".equals(tag)) {
            return new LayoutHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTICEITEM1: {
          if ("layout/layout_notice_item1_0".equals(tag)) {
            return new LayoutNoticeItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notice_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTICEITEM2: {
          if ("layout/layout_notice_item2_0".equals(tag)) {
            return new LayoutNoticeItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notice_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTICEITEMNEW: {
          if ("layout/layout_notice_item_new_0".equals(tag)) {
            return new LayoutNoticeItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_notice_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERITEM: {
          if ("layout/layout_order_item_0".equals(tag)) {
            return new LayoutOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_item is invalid. Received: " + tag);
        }
        // Last of the 35 cases; a local number without a case would leave the switch and reach the
        // null return below.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP, because each of
    // the 35 local numbers has a case that returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. For a known layout it only checks that
   * views[0] has a tag and then returns null, so none of the 35 layouts yields a binding through
   * this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test runs before the table lookup, so a null or empty array returns null even for a
    // known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. For example, "layout/fragment_me_0"
   * gives R.layout.fragment_me, while "layout/fragment_me_1" or any other unknown string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value an unknown tag produces.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here loads that nested class and runs its static
    // block. The map is therefore built on the first call to this method, not when the mapper
    // itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing, so a missing key becomes 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a variable id: 0, 1 and 2 give "_all", "bean" and "vm". SparseArray.get returns null for
   * any other id, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like InnerLayoutIdLookup, InnerBrLookup is only initialised when this line first reads its
    // map.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two other mappers: one from the androidx base adapters
   * library and one from the com.azhon.basic package. This mapper itself is not in the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.azhon.basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the variable ids. Its static block runs on the first use of sKeys, and in
   * this class only convertBrIdToString makes that use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids are the keys and names are the values; ids outside 0 to 2 have no entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Holds the map from tag to layout id used by getLayoutId, kept in its own class so the 35
   * string entries are built only when the first tag lookup happens.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the exact tag string that the matching switch case in getDataBinder compares
     * against. The two must be edited together, or a tag accepted there would map to 0 here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // The values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, written
      // here with the fully qualified R class.
      sKeys.put("layout/activity_about_us_0", com.galrafen.nft.R.layout.activity_about_us);
      sKeys.put("layout/activity_certification_0", com.galrafen.nft.R.layout.activity_certification);
      sKeys.put("layout/activity_check_order_0", com.galrafen.nft.R.layout.activity_check_order);
      sKeys.put("layout/activity_detail_0", com.galrafen.nft.R.layout.activity_detail);
      sKeys.put("layout/activity_invite_0", com.galrafen.nft.R.layout.activity_invite);
      sKeys.put("layout/activity_invite_record_0", com.galrafen.nft.R.layout.activity_invite_record);
      sKeys.put("layout/activity_login_0", com.galrafen.nft.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.galrafen.nft.R.layout.activity_main);
      sKeys.put("layout/activity_member_info_0", com.galrafen.nft.R.layout.activity_member_info);
      sKeys.put("layout/activity_my_collect_0", com.galrafen.nft.R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_wallet_0", com.galrafen.nft.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_notice_detail_0", com.galrafen.nft.R.layout.activity_notice_detail);
      sKeys.put("layout/activity_order_detail_0", com.galrafen.nft.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", com.galrafen.nft.R.layout.activity_order_list);
      sKeys.put("layout/activity_real_name_0", com.galrafen.nft.R.layout.activity_real_name);
      sKeys.put("layout/activity_register_0", com.galrafen.nft.R.layout.activity_register);
      sKeys.put("layout/activity_set_0", com.galrafen.nft.R.layout.activity_set);
      sKeys.put("layout/activity_web_view_0", com.galrafen.nft.R.layout.activity_web_view);
      sKeys.put("layout/activity_welcom_0", com.galrafen.nft.R.layout.activity_welcom);
      sKeys.put("layout/activity_yzm_web_0", com.galrafen.nft.R.layout.activity_yzm_web);
      sKeys.put("layout/fragment_auction_0", com.galrafen.nft.R.layout.fragment_auction);
      sKeys.put("layout/fragment_auction_item_0", com.galrafen.nft.R.layout.fragment_auction_item);
      sKeys.put("layout/fragment_home_0", com.galrafen.nft.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new_0", com.galrafen.nft.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_me_0", com.galrafen.nft.R.layout.fragment_me);
      sKeys.put("layout/fragment_notice_0", com.galrafen.nft.R.layout.fragment_notice);
      sKeys.put("layout/fragment_notice_item_0", com.galrafen.nft.R.layout.fragment_notice_item);
      sKeys.put("layout/fragment_order_list_0", com.galrafen.nft.R.layout.fragment_order_list);
      sKeys.put("layout/layout_collect_item_0", com.galrafen.nft.R.layout.layout_collect_item);
      sKeys.put("layout/layout_home_item_0", com.galrafen.nft.R.layout.layout_home_item);
      sKeys.put("layout/layout_notice_item1_0", com.galrafen.nft.R.layout.layout_notice_item1);
      sKeys.put("layout/layout_notice_item2_0", com.galrafen.nft.R.layout.layout_notice_item2);
      sKeys.put("layout/layout_notice_item_new_0", com.galrafen.nft.R.layout.layout_notice_item_new);
      sKeys.put("layout/layout_order_item_0", com.galrafen.nft.R.layout.layout_order_item);
      // Last of the 35 entries, pairing with the LAYOUT_LAYOUTTOOLBAR case in the switch.
      sKeys.put("layout/layout_toolbar_0", com.galrafen.nft.R.layout.layout_toolbar);
    }
  }
}
