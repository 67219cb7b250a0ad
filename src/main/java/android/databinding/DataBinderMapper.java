/*
 * Maps Android layout resource ids to generated data-binding classes, and property ids to property
 * names, for code in the android.databinding package. getDataBinder switches on a layout id and
 * returns whatever that layout's binding class builds from the given root view and component, or
 * null for an id it does not know. getLayoutId turns a view tag of the form "layout/<name>_0" back
 * into a layout id, and returns 0 for a null or unknown tag. Its result is the same kind of id
 * that getDataBinder switches on. convertBrIdToString indexes a static name array by property id.
 * None of the methods keeps state between calls, so they can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.aw.citycommunity.R;

import app.databinding.AddAddressBinding;
import app.databinding.ActivityBoozeDetailBinding;
import app.databinding.CarpoolSelectBinding;
import app.databinding.ChargeToCashBinding;
import app.databinding.ActivityComplainBinding;
import app.databinding.ActivityConditionsSearchBinding;
import app.databinding.DatingDetailBinding;
import app.databinding.ActivityDetailCarpoolBinding;
import app.databinding.ActivityDetailCarpoolSearchPersonBinding;
import app.databinding.ActivityEnsureOrderBinding;
import app.databinding.ActivityHotelBinding;
import app.databinding.ActivityHotelDetailBinding;
import app.databinding.HotelDetailInfoBinding;
import app.databinding.HotelPricePubBinding;
import app.databinding.InvoiceInfoBinding;
import app.databinding.ModifySearchCarOrPersonBinding;
import app.databinding.MyPubBinding;
import app.databinding.ActivityMyScoreBinding;
import app.databinding.ActivityOrderCompleteBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.PayBillBinding;
import app.databinding.PaySettingBinding;
import app.databinding.PlantletDetailBinding2;
import app.databinding.PrizeRecordDetailBinding;
import app.databinding.PublishDatingBinding;
import app.databinding.PublishHouseBinding;
import app.databinding.PublishInvoiceBinding;
import app.databinding.PublishOftenContactBinding;
import app.databinding.PublishPlantletBinding;
import app.databinding.PublishPositionBinding;
import app.databinding.PublishRecruitBinding;
import app.databinding.PublishRentHouseBinding;
import app.databinding.PublishSearchCarBinding;
import app.databinding.PublishSearchPersonBinding;
import app.databinding.PublishSecondGoodsBinding;
import app.databinding.PublishSeekPlantletBinding;
import app.databinding.PublishSecondHouseBinding;
import app.databinding.QrcodePayBinding;
import app.databinding.RecruitDetailBinding;
import app.databinding.RefundDetailBinding;
import app.databinding.RentHouseDetailBinding;
import app.databinding.RentPurchaseBinding;
import app.databinding.ActivityScoreExchangeDetailBinding;
import app.databinding.ActivitySecondGoodsDetailBinding;
import app.databinding.SecondHouseDetailBinding;
import app.databinding.PlantletDetailBinding;
import app.databinding.SetInvoiceInfoBinding;
import app.databinding.StandardDetailBinding;
import app.databinding.SubmitOrderBinding;
import app.databinding.ActivityUnCompleteBinding;
import app.databinding.ActivityUnPaidBinding;
import app.databinding.ActivityUserAndSecurityBinding;
import app.databinding.UserInfoActivityBinding;
import app.databinding.CirclesDetailHeaderBinding;
import app.databinding.AddFriendDetailBinding;
import app.databinding.BoozeConditionsBinding;
import app.databinding.CompanyDetailBinding;
import app.databinding.FragmentHotelConditionsBinding;
import app.databinding.FragmentNewHouseDetailBinding;
import app.databinding.FragmentPositionInfoBinding;
import app.databinding.IncludeHotelImageBinding;
import app.databinding.IncludeLinkBinding;
import app.databinding.IncludeOrderInfoBinding;
import app.databinding.IncludePhoneChatBinding;
import app.databinding.IncludePlantletRemarkComplaintBinding;
import app.databinding.PlantletSpecificationsBinding;
import app.databinding.PlantletDetailTitleSpecificationsBinding;
import app.databinding.ItemAddressBinding;
import app.databinding.AddressItemBinding;
import app.databinding.BoozeItemBinding;
import app.databinding.BalanceBillItemBinding;
import app.databinding.CarpoolItemBinding;
import app.databinding.CircleReplyItemBinding;
import app.databinding.CirclesItemBinding;
import app.databinding.DatingItemBinding;
import app.databinding.FirstGoodsItemBinding;
import app.databinding.GoodsItemBinding;
import app.databinding.GoodsCollectItemBinding;
import app.databinding.GoodsSpecificationItemBinding;
import app.databinding.HotelItemBinding;
import app.databinding.HotelCommentItemBinding;
import app.databinding.HotelServiceDetailItemBinding;
import app.databinding.HotelServiceTextItemBinding;
import app.databinding.HotelStandardItemBinding;
import app.databinding.JobSelectItemBinding;
import app.databinding.MesDriverItemBinding;
import app.databinding.MesPassengerItemBinding;
import app.databinding.MyCarpoolUserItemBinding;
import app.databinding.MyCommentItemBinding;
import app.databinding.ListItemMyPubDatingBinding;
import app.databinding.ListItemMyPubFindJobBinding;
import app.databinding.ListItemMyPubSendJobBinding;
import app.databinding.ListItemMyRentHouseBinding;
import app.databinding.ListItemMySecondHouseBinding;
import app.databinding.ListItemMyOrderBinding;
import app.databinding.ListItemNewHouseBinding;
import app.databinding.ListItemNewHouseImageBinding;
import app.databinding.ListItemNewHousePhotoBinding;
import app.databinding.ListItemNewsAdvertisingBinding;
import app.databinding.ListItemNewsListBinding;
import app.databinding.ListItemOrderBinding;
import app.databinding.ListItemOrderDetailBinding;
import app.databinding.OrderRefundItemBinding;
import app.databinding.PassengerDetailItemBinding;
import app.databinding.PayWayItemBinding;
import app.databinding.PoiItemBinding;
import app.databinding.PositionItemBinding;
import app.databinding.PrizeRecordItemBinding;
import app.databinding.PayWayItemBinding2;
import app.databinding.FocusItemBinding;
import app.databinding.RecruitItemBinding;
import app.databinding.RedPacketBillItemBinding;
import app.databinding.RefundDetailItemBinding;
import app.databinding.RentHouseItemBinding;
import app.databinding.RentPurchaseItemBinding;
import app.databinding.ScoreExchangeRecordItemBinding;
import app.databinding.SearchResultItemBinding;
import app.databinding.SecondGoodsItemBinding;
import app.databinding.SecondHouseItemBinding;
import app.databinding.ShoppingCartItemBinding;
import app.databinding.MyTopicHeaderBinding;

/**
 * Package-private, so only classes in android.databinding can reach it. Every method is an
 * instance method, but none reads an instance field, so any two instances give the same answers
 * for the same arguments.
 */
class DataBinderMapper {
    /**
     * A static final int set from a literal is a compile-time constant, so its value is inlined
     * into any class that reads it. Changing the number only takes effect in those readers once
     * they are recompiled as well.
     */
    final static int LAYOUT_VERSION = 15;

    /**
     * Explicit public no-argument constructor; there is no instance state to set up, so creating
     * an instance has no side effects.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class from layoutId and delegates to that class's static factory, passing
     * the root view and bindingComponent through unchanged. It returns null when layoutId matches
     * no case label. For example, a 0 obtained from getLayoutId for an unknown tag ends in null
     * here, so callers must check the result. The declared return type forces every factory call
     * to yield a ViewDataBinding subtype, so a new case whose factory returns anything else fails
     * to compile.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, 
            int layoutId) {
        // An int switch works here because every R.layout field used is a compile-time constant.
        // Two labels with the same value would be rejected by the compiler as duplicate case
        // labels. Every case ends in a return, so no case falls through into the next.
        switch(layoutId) {
                // Labels run in alphabetical order of layout name, but that order has no effect on
                // which case is chosen. The binding class name does not always follow the layout
                // name, as with activity_add_address and AddAddressBinding here, so add a case by
                // the layout constant and check the class name on its own.
                case R.layout.activity_add_address:
                    // Every case has the same shape: pass the view first and the component second
                    // to the class's static factory, and return its result as is. This method adds
                    // no checks of its own, so whatever happens with a null or mismatched view
                    // happens inside the factory.
                    return AddAddressBinding.bind(view, bindingComponent);
                case R.layout.activity_booze_detail:
                    return ActivityBoozeDetailBinding.bind(view, bindingComponent);
                // The class name can drop words from the layout name:
                // activity_carpool_select_conditions maps to CarpoolSelectBinding. Finding the
                // class for a layout therefore means reading this table rather than deriving it
                // from the file name.
                case R.layout.activity_carpool_select_conditions:
                    return CarpoolSelectBinding.bind(view, bindingComponent);
                case R.layout.activity_charge_to_cash:
                    return ChargeToCashBinding.bind(view, bindingComponent);
                case R.layout.activity_complain:
                    return ActivityComplainBinding.bind(view, bindingComponent);
                case R.layout.activity_conditions_search:
                    return ActivityConditionsSearchBinding.bind(view, bindingComponent);
                case R.layout.activity_dating_detail:
                    return DatingDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_detail_carpool:
                    return ActivityDetailCarpoolBinding.bind(view, bindingComponent);
                case R.layout.activity_detail_carpool_search_person:
                    return ActivityDetailCarpoolSearchPersonBinding.bind(view, bindingComponent);
                case R.layout.activity_ensure_order:
                    return ActivityEnsureOrderBinding.bind(view, bindingComponent);
                // activity_hotel, activity_hotel_detail and activity_hotel_detail_info are
                // separate labels. Since a switch matches exact values, ActivityHotelBinding never
                // serves the two longer-named layouts, and each one gets its own class.
                case R.layout.activity_hotel:
                    return ActivityHotelBinding.bind(view, bindingComponent);
                case R.layout.activity_hotel_detail:
                    return ActivityHotelDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_hotel_detail_info:
                    return HotelDetailInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_hotel_price_pub:
                    return HotelPricePubBinding.bind(view, bindingComponent);
                case R.layout.activity_invoice_info:
                    return InvoiceInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_modify_search_car_or_person:
                    return ModifySearchCarOrPersonBinding.bind(view, bindingComponent);
                // activity_my_pub maps to MyPubBinding without the Activity prefix that
                // ActivityMyScoreBinding keeps on the next case. Whether the prefix appears
                // differs from class to class, so always check the class name rather than assuming
                // it.
                case R.layout.activity_my_pub:
                    return MyPubBinding.bind(view, bindingComponent);
                case R.layout.activity_my_score:
                    return ActivityMyScoreBinding.bind(view, bindingComponent);
                case R.layout.activity_order_complete:
                    return ActivityOrderCompleteBinding.bind(view, bindingComponent);
                case R.layout.activity_order_detail:
                    return OrderDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_pay_bill:
                    return PayBillBinding.bind(view, bindingComponent);
                case R.layout.activity_pay_setting:
                    return PaySettingBinding.bind(view, bindingComponent);
                // activity_plantlet_detail goes to PlantletDetailBinding2, while
                // activity_seek_plantlet_detial further down goes to PlantletDetailBinding. These
                // are two distinct types, and swapping the two classes would give each layout the
                // other's binding.
                case R.layout.activity_plantlet_detail:
                    return PlantletDetailBinding2.bind(view, bindingComponent);
                case R.layout.activity_prize_record_detail:
                    return PrizeRecordDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_dating:
                    return PublishDatingBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_house:
                    return PublishHouseBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_invoice:
                    return PublishInvoiceBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_often_contact:
                    return PublishOftenContactBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_plantlet:
                    return PublishPlantletBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_position:
                    return PublishPositionBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_recruit:
                    return PublishRecruitBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_rent_house:
                    return PublishRentHouseBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_search_car:
                    return PublishSearchCarBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_search_person:
                    return PublishSearchPersonBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_second_goods:
                    return PublishSecondGoodsBinding.bind(view, bindingComponent);
                case R.layout.activity_publish_seek_plantlet:
                    return PublishSeekPlantletBinding.bind(view, bindingComponent);
                // The layout constant is named activity_publish_sencond_house and the class
                // PublishSecondHouseBinding. The tag string in getLayoutId uses the same layout
                // spelling, and all three must stay consistent for a tag lookup to reach this
                // case.
                case R.layout.activity_publish_sencond_house:
                    return PublishSecondHouseBinding.bind(view, bindingComponent);
                case R.layout.activity_qrcode_pay:
                    return QrcodePayBinding.bind(view, bindingComponent);
                case R.layout.activity_recruit_detail:
                    return RecruitDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_refund_detail:
                    return RefundDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_rent_house_detail:
                    return RentHouseDetailBinding.bind(view, bindingComponent);
                // activity_rent_purchase_publish maps to RentPurchaseBinding, while
                // list_item_rent_purchase maps to RentPurchaseItemBinding. The Item suffix, not
                // the layout prefix, is what separates the two class names.
                case R.layout.activity_rent_purchase_publish:
                    return RentPurchaseBinding.bind(view, bindingComponent);
                case R.layout.activity_score_exchange_detail:
                    return ActivityScoreExchangeDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_second_goods_detail:
                    return ActivitySecondGoodsDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_second_house_detail:
                    return SecondHouseDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_seek_plantlet_detial:
                    return PlantletDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_set_invoice_info:
                    return SetInvoiceInfoBinding.bind(view, bindingComponent);
                case R.layout.activity_standard_detail:
                    return StandardDetailBinding.bind(view, bindingComponent);
                case R.layout.activity_submit_order:
                    return SubmitOrderBinding.bind(view, bindingComponent);
                case R.layout.activity_un_complete:
                    return ActivityUnCompleteBinding.bind(view, bindingComponent);
                case R.layout.activity_un_paid:
                    return ActivityUnPaidBinding.bind(view, bindingComponent);
                case R.layout.activity_user_and_security:
                    return ActivityUserAndSecurityBinding.bind(view, bindingComponent);
                // activity_user_info maps to UserInfoActivityBinding, whose word order differs
                // from the layout name. When tracing which binding a screen gets, search by the
                // layout constant, not by the class name.
                case R.layout.activity_user_info:
                    return UserInfoActivityBinding.bind(view, bindingComponent);
                // Layouts without the activity_ prefix, such as this header view and the ease_,
                // fragment_, include_, item_ and list_item_ ones, go through the same factory
                // call. The switch treats every layout id alike, whatever part of the screen the
                // layout describes.
                case R.layout.circles_detail_header_view:
                    return CirclesDetailHeaderBinding.bind(view, bindingComponent);
                // The ease_ prefix belongs to the layout constant itself, while the class
                // AddFriendDetailBinding carries neither that prefix nor the word activity.
                case R.layout.ease_activity_add_friend_detail:
                    return AddFriendDetailBinding.bind(view, bindingComponent);
                case R.layout.fragment_booze_conditions:
                    return BoozeConditionsBinding.bind(view, bindingComponent);
                case R.layout.fragment_company_detail:
                    return CompanyDetailBinding.bind(view, bindingComponent);
                case R.layout.fragment_hotel_conditions:
                    return FragmentHotelConditionsBinding.bind(view, bindingComponent);
                case R.layout.fragment_new_house_detail:
                    return FragmentNewHouseDetailBinding.bind(view, bindingComponent);
                case R.layout.fragment_position_info:
                    return FragmentPositionInfoBinding.bind(view, bindingComponent);
                // include_ layouts have their own binding classes here, so a view inflated from
                // one of them is bound by its own id just like any top-level layout.
                case R.layout.include_hotel_image:
                    return IncludeHotelImageBinding.bind(view, bindingComponent);
                case R.layout.include_link:
                    return IncludeLinkBinding.bind(view, bindingComponent);
                case R.layout.include_order_info:
                    return IncludeOrderInfoBinding.bind(view, bindingComponent);
                case R.layout.include_phone_chat:
                    return IncludePhoneChatBinding.bind(view, bindingComponent);
                // The R.layout field names here are spelled include_plantelt_..., unlike
                // include_plantlet_detail_title_specifications two cases below. A label must name
                // an existing R.layout field exactly, or the class does not compile.
                case R.layout.include_plantelt_detail_remark_complaint:
                    return IncludePlantletRemarkComplaintBinding.bind(view, bindingComponent);
                case R.layout.include_plantelt_specifications:
                    return PlantletSpecificationsBinding.bind(view, bindingComponent);
                case R.layout.include_plantlet_detail_title_specifications:
                    return PlantletDetailTitleSpecificationsBinding.bind(view, bindingComponent);
                // item_address maps to ItemAddressBinding, while item_address_select maps to
                // AddressItemBinding. The names are similar but the classes are different, so a
                // change to one does not affect the other.
                case R.layout.item_address:
                    return ItemAddressBinding.bind(view, bindingComponent);
                case R.layout.item_address_select:
                    return AddressItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_booze:
                    return BoozeItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_business_bill:
                    return BalanceBillItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_carpool:
                    return CarpoolItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_circle_reply:
                    return CircleReplyItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_circles:
                    return CirclesItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_dating:
                    return DatingItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_first_goods:
                    return FirstGoodsItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_goods:
                    return GoodsItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_goods_collect:
                    return GoodsCollectItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_goods_specification:
                    return GoodsSpecificationItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_hotel:
                    return HotelItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_hotel_comment:
                    return HotelCommentItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_hotel_service_detail:
                    return HotelServiceDetailItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_hotel_service_text:
                    return HotelServiceTextItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_hotel_standard:
                    return HotelStandardItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_job_select:
                    return JobSelectItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_mes_driver:
                    return MesDriverItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_mes_passenger:
                    return MesPassengerItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_my_carpool_user:
                    return MyCarpoolUserItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_my_comment:
                    return MyCommentItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_my_pub_dating:
                    return ListItemMyPubDatingBinding.bind(view, bindingComponent);
                case R.layout.list_item_my_pub_find_job:
                    return ListItemMyPubFindJobBinding.bind(view, bindingComponent);
                case R.layout.list_item_my_pub_send_job:
                    return ListItemMyPubSendJobBinding.bind(view, bindingComponent);
                case R.layout.list_item_my_rent_house:
                    return ListItemMyRentHouseBinding.bind(view, bindingComponent);
                case R.layout.list_item_my_second_house:
                    return ListItemMySecondHouseBinding.bind(view, bindingComponent);
                // list_item_myorder and list_item_order further down are different layouts with
                // different classes, ListItemMyOrderBinding and ListItemOrderBinding. Check the
                // exact constant before editing either case.
                case R.layout.list_item_myorder:
                    return ListItemMyOrderBinding.bind(view, bindingComponent);
                case R.layout.list_item_new_house:
                    return ListItemNewHouseBinding.bind(view, bindingComponent);
                case R.layout.list_item_new_house_image:
                    return ListItemNewHouseImageBinding.bind(view, bindingComponent);
                case R.layout.list_item_new_house_photo:
                    return ListItemNewHousePhotoBinding.bind(view, bindingComponent);
                case R.layout.list_item_news_advertising:
                    return ListItemNewsAdvertisingBinding.bind(view, bindingComponent);
                case R.layout.list_item_news_list:
                    return ListItemNewsListBinding.bind(view, bindingComponent);
                case R.layout.list_item_order:
                    return ListItemOrderBinding.bind(view, bindingComponent);
                case R.layout.list_item_order_detail:
                    return ListItemOrderDetailBinding.bind(view, bindingComponent);
                case R.layout.list_item_order_refund:
                    return OrderRefundItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_passenger_detail:
                    return PassengerDetailItemBinding.bind(view, bindingComponent);
                // list_item_pay_way maps to PayWayItemBinding and list_item_qrcode_pay_way maps to
                // PayWayItemBinding2. These are separate classes, so each layout is bound by its
                // own generated code.
                case R.layout.list_item_pay_way:
                    return PayWayItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_poi:
                    return PoiItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_position:
                    return PositionItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_prize_record:
                    return PrizeRecordItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_qrcode_pay_way:
                    return PayWayItemBinding2.bind(view, bindingComponent);
                // This case and the next three call bindWithComponent instead of bind, with the
                // same arguments in the same order. The factory method name varies by class, so a
                // new case must call whichever static method that binding class actually exposes.
                case R.layout.list_item_recommend:
                    return FocusItemBinding.bindWithComponent(view, bindingComponent);
                case R.layout.list_item_recruit:
                    return RecruitItemBinding.bindWithComponent(view, bindingComponent);
                case R.layout.list_item_red_packet_bill:
                    return RedPacketBillItemBinding.bindWithComponent(view, bindingComponent);
                case R.layout.list_item_refund_detail:
                    return RefundDetailItemBinding.bindWithComponent(view, bindingComponent);
                case R.layout.list_item_rent_house:
                    return RentHouseItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_rent_purchase:
                    return RentPurchaseItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_score_exchange_record:
                    return ScoreExchangeRecordItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_search_result:
                    return SearchResultItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_second_goods:
                    return SecondGoodsItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_second_house:
                    return SecondHouseItemBinding.bind(view, bindingComponent);
                case R.layout.list_item_shopping_cart:
                    return ShoppingCartItemBinding.bind(view, bindingComponent);
                // Last label in the text, but position is irrelevant in an int switch, so moving
                // labels changes nothing. Any layout id not listed anywhere above falls through to
                // the null return below.
                case R.layout.my_topic_header_view:
                    return MyTopicHeaderBinding.bind(view, bindingComponent);
        }
        // Reached only when layoutId matches no label. Null is the only signal that a layout is
        // unmapped; for instance, passing 0, which getLayoutId returns for an unknown tag, lands
        // here.
        return null;
    }

    /**
     * Ignores both the views array and layoutId and returns null on every call. A caller asking
     * for a binding over several root views therefore always gets null from this mapper.
     */
    ViewDataBinding getDataBinderForViews(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * Resolves a view tag to a layout id by exact string match. Tags have the form "layout/<layout
     * name>_0"; for example, "layout/list_item_dating_0" gives R.layout.list_item_dating. Any
     * other string, including one that differs only in letter case or has another suffix such as
     * "_1", yields 0. Android never assigns 0 as a resource id, so getDataBinder returns null for
     * it.
     */
    int getLayoutId(String tag) {
        // This check has to come before the switch: a switch on a String calls hashCode on its
        // operand and would throw NullPointerException for null.
        if (tag == null) {
            return 0;
        }
        // A String switch compares hash codes first and then calls equals, so matching is exact
        // and case-sensitive, and duplicate string labels are a compile error. The labels are in
        // no sorted order, as fragment_company_detail sitting between list_item tags shows, and
        // that order does not affect the result.
        switch(tag) {
            // Each tag is the layout file name with a "layout/" prefix and a "_0" suffix. A layout
            // that has a case in getDataBinder but no tag here gets 0 from this method, so a
            // lookup that starts from its tag cannot reach its binding.
            case "layout/list_item_dating_0":
                return R.layout.list_item_dating;
            case "layout/activity_invoice_info_0":
                return R.layout.activity_invoice_info;
            case "layout/activity_set_invoice_info_0":
                return R.layout.activity_set_invoice_info;
            case "layout/list_item_my_rent_house_0":
                return R.layout.list_item_my_rent_house;
            case "layout/list_item_goods_specification_0":
                return R.layout.list_item_goods_specification;
            case "layout/activity_add_address_0":
                return R.layout.activity_add_address;
            case "layout/list_item_hotel_comment_0":
                return R.layout.list_item_hotel_comment;
            case "layout/activity_prize_record_detail_0":
                return R.layout.activity_prize_record_detail;
            case "layout/list_item_new_house_0":
                return R.layout.list_item_new_house;
            case "layout/list_item_score_exchange_record_0":
                return R.layout.list_item_score_exchange_record;
            case "layout/fragment_company_detail_0":
                return R.layout.fragment_company_detail;
            case "layout/activity_un_complete_0":
                return R.layout.activity_un_complete;
            case "layout/activity_publish_house_0":
                return R.layout.activity_publish_house;
            case "layout/list_item_second_house_0":
                return R.layout.list_item_second_house;
            case "layout/list_item_position_0":
                return R.layout.list_item_position;
            case "layout/list_item_red_packet_bill_0":
                return R.layout.list_item_red_packet_bill;
            case "layout/include_plantelt_detail_remark_complaint_0":
                return R.layout.include_plantelt_detail_remark_complaint;
            case "layout/activity_rent_purchase_publish_0":
                return R.layout.activity_rent_purchase_publish;
            case "layout/fragment_hotel_conditions_0":
                return R.layout.fragment_hotel_conditions;
            // list_item_qrcode_pay_way_0 and list_item_pay_way_0 are separate labels. Because the
            // whole tag must match, neither can be taken for the other, even though one ends with
            // the other's text.
            case "layout/list_item_qrcode_pay_way_0":
                return R.layout.list_item_qrcode_pay_way;
            case "layout/activity_seek_plantlet_detial_0":
                return R.layout.activity_seek_plantlet_detial;
            case "layout/activity_publish_often_contact_0":
                return R.layout.activity_publish_often_contact;
            case "layout/list_item_hotel_service_detail_0":
                return R.layout.list_item_hotel_service_detail;
            case "layout/activity_plantlet_detail_0":
                return R.layout.activity_plantlet_detail;
            case "layout/activity_my_pub_0":
                return R.layout.activity_my_pub;
            case "layout/include_plantlet_detail_title_specifications_0":
                return R.layout.include_plantlet_detail_title_specifications;
            case "layout/list_item_new_house_image_0":
                return R.layout.list_item_new_house_image;
            case "layout/activity_charge_to_cash_0":
                return R.layout.activity_charge_to_cash;
            case "layout/activity_publish_dating_0":
                return R.layout.activity_publish_dating;
            case "layout/activity_hotel_detail_info_0":
                return R.layout.activity_hotel_detail_info;
            case "layout/list_item_business_bill_0":
                return R.layout.list_item_business_bill;
            case "layout/list_item_pay_way_0":
                return R.layout.list_item_pay_way;
            case "layout/activity_standard_detail_0":
                return R.layout.activity_standard_detail;
            case "layout/list_item_order_detail_0":
                return R.layout.list_item_order_detail;
            case "layout/my_topic_header_view_0":
                return R.layout.my_topic_header_view;
            case "layout/list_item_my_pub_dating_0":
                return R.layout.list_item_my_pub_dating;
            case "layout/activity_second_house_detail_0":
                return R.layout.activity_second_house_detail;
            case "layout/activity_complain_0":
                return R.layout.activity_complain;
            case "layout/list_item_news_list_0":
                return R.layout.list_item_news_list;
            case "layout/fragment_position_info_0":
                return R.layout.fragment_position_info;
            case "layout/list_item_order_0":
                return R.layout.list_item_order;
            case "layout/activity_pay_setting_0":
                return R.layout.activity_pay_setting;
            case "layout/list_item_myorder_0":
                return R.layout.list_item_myorder;
            // This tag leads to the layout that getDataBinder binds with
            // FocusItemBinding.bindWithComponent. Tag lookup and binding choice are independent
            // tables, joined only by the layout id.
            case "layout/list_item_recommend_0":
                return R.layout.list_item_recommend;
            case "layout/activity_score_exchange_detail_0":
                return R.layout.activity_score_exchange_detail;
            case "layout/include_phone_chat_0":
                return R.layout.include_phone_chat;
            case "layout/fragment_booze_conditions_0":
                return R.layout.fragment_booze_conditions;
            case "layout/list_item_mes_passenger_0":
                return R.layout.list_item_mes_passenger;
            case "layout/activity_modify_search_car_or_person_0":
                return R.layout.activity_modify_search_car_or_person;
            case "layout/activity_publish_search_car_0":
                return R.layout.activity_publish_search_car;
            case "layout/item_address_select_0":
                return R.layout.item_address_select;
            case "layout/activity_publish_recruit_0":
                return R.layout.activity_publish_recruit;
            case "layout/activity_submit_order_0":
                return R.layout.activity_submit_order;
            case "layout/activity_order_complete_0":
                return R.layout.activity_order_complete;
            case "layout/activity_publish_second_goods_0":
                return R.layout.activity_publish_second_goods;
            case "layout/list_item_carpool_0":
                return R.layout.list_item_carpool;
            case "layout/activity_publish_rent_house_0":
                return R.layout.activity_publish_rent_house;
            case "layout/list_item_job_select_0":
                return R.layout.list_item_job_select;
            case "layout/activity_detail_carpool_search_person_0":
                return R.layout.activity_detail_carpool_search_person;
            case "layout/list_item_search_result_0":
                return R.layout.list_item_search_result;
            case "layout/list_item_passenger_detail_0":
                return R.layout.list_item_passenger_detail;
            case "layout/activity_user_info_0":
                return R.layout.activity_user_info;
            case "layout/list_item_shopping_cart_0":
                return R.layout.list_item_shopping_cart;
            case "layout/include_link_0":
                return R.layout.include_link;
            case "layout/list_item_poi_0":
                return R.layout.list_item_poi;
            case "layout/list_item_mes_driver_0":
                return R.layout.list_item_mes_driver;
            case "layout/activity_refund_detail_0":
                return R.layout.activity_refund_detail;
            case "layout/activity_my_score_0":
                return R.layout.activity_my_score;
            case "layout/include_hotel_image_0":
                return R.layout.include_hotel_image;
            case "layout/activity_rent_house_detail_0":
                return R.layout.activity_rent_house_detail;
            case "layout/list_item_circles_0":
                return R.layout.list_item_circles;
            case "layout/list_item_my_carpool_user_0":
                return R.layout.list_item_my_carpool_user;
            case "layout/activity_carpool_select_conditions_0":
                return R.layout.activity_carpool_select_conditions;
            case "layout/activity_ensure_order_0":
                return R.layout.activity_ensure_order;
            case "layout/activity_user_and_security_0":
                return R.layout.activity_user_and_security;
            case "layout/list_item_my_second_house_0":
                return R.layout.list_item_my_second_house;
            case "layout/list_item_booze_0":
                return R.layout.list_item_booze;
            case "layout/activity_dating_detail_0":
                return R.layout.activity_dating_detail;
            case "layout/activity_detail_carpool_0":
                return R.layout.activity_detail_carpool;
            case "layout/list_item_recruit_0":
                return R.layout.list_item_recruit;
            case "layout/item_address_0":
                return R.layout.item_address;
            case "layout/list_item_goods_0":
                return R.layout.list_item_goods;
            case "layout/activity_un_paid_0":
                return R.layout.activity_un_paid;
            case "layout/activity_hotel_0":
                return R.layout.activity_hotel;
            case "layout/include_plantelt_specifications_0":
                return R.layout.include_plantelt_specifications;
            case "layout/activity_hotel_detail_0":
                return R.layout.activity_hotel_detail;
            case "layout/list_item_new_house_photo_0":
                return R.layout.list_item_new_house_photo;
            case "layout/list_item_prize_record_0":
                return R.layout.list_item_prize_record;
            case "layout/activity_recruit_detail_0":
                return R.layout.activity_recruit_detail;
            case "layout/activity_publish_invoice_0":
                return R.layout.activity_publish_invoice;
            case "layout/list_item_refund_detail_0":
                return R.layout.list_item_refund_detail;
            case "layout/include_order_info_0":
                return R.layout.include_order_info;
            case "layout/activity_booze_detail_0":
                return R.layout.activity_booze_detail;
            // The tag must match the layout name character for character, including the spelling
            // activity_publish_sencond_house. A string that differs by a single letter falls
            // through to the 0 return.
            case "layout/activity_publish_sencond_house_0":
                return R.layout.activity_publish_sencond_house;
            case "layout/circles_detail_header_view_0":
                return R.layout.circles_detail_header_view;
            case "layout/list_item_hotel_standard_0":
                return R.layout.list_item_hotel_standard;
            case "layout/list_item_my_comment_0":
                return R.layout.list_item_my_comment;
            case "layout/list_item_rent_purchase_0":
                return R.layout.list_item_rent_purchase;
            case "layout/list_item_first_goods_0":
                return R.layout.list_item_first_goods;
            case "layout/activity_publish_search_person_0":
                return R.layout.activity_publish_search_person;
            case "layout/activity_conditions_search_0":
                return R.layout.activity_conditions_search;
            case "layout/list_item_hotel_0":
                return R.layout.list_item_hotel;
            case "layout/activity_publish_plantlet_0":
                return R.layout.activity_publish_plantlet;
            case "layout/activity_publish_position_0":
                return R.layout.activity_publish_position;
            case "layout/list_item_order_refund_0":
                return R.layout.list_item_order_refund;
            case "layout/list_item_circle_reply_0":
                return R.layout.list_item_circle_reply;
            case "layout/activity_second_goods_detail_0":
                return R.layout.activity_second_goods_detail;
            case "layout/fragment_new_house_detail_0":
                return R.layout.fragment_new_house_detail;
            case "layout/activity_order_detail_0":
                return R.layout.activity_order_detail;
            case "layout/list_item_goods_collect_0":
                return R.layout.list_item_goods_collect;
            case "layout/activity_pay_bill_0":
                return R.layout.activity_pay_bill;
            case "layout/list_item_second_goods_0":
                return R.layout.list_item_second_goods;
            // The whole layout name, including its ease_ prefix, sits between "layout/" and "_0";
            // no part of the name is stripped when building the tag.
            case "layout/ease_activity_add_friend_detail_0":
                return R.layout.ease_activity_add_friend_detail;
            case "layout/list_item_my_pub_find_job_0":
                return R.layout.list_item_my_pub_find_job;
            case "layout/activity_qrcode_pay_0":
                return R.layout.activity_qrcode_pay;
            case "layout/activity_publish_seek_plantlet_0":
                return R.layout.activity_publish_seek_plantlet;
            case "layout/activity_hotel_price_pub_0":
                return R.layout.activity_hotel_price_pub;
            case "layout/list_item_rent_house_0":
                return R.layout.list_item_rent_house;
            case "layout/list_item_hotel_service_text_0":
                return R.layout.list_item_hotel_service_text;
            case "layout/list_item_news_advertising_0":
                return R.layout.list_item_news_advertising;
            case "layout/list_item_my_pub_send_job_0":
                return R.layout.list_item_my_pub_send_job;
        }
        // Fall-through for non-null tags that match no label. It returns the same 0 as the null
        // case, so a caller cannot tell a null tag from an unrecognised one by the result.
        return 0;
    }

    /**
     * Treats id as an index into PropertyNames.propertyNames and returns the name found there. For
     * example, 0 gives "_all", 1 gives "activityRules" and 2 gives "address". An out-of-range id
     * on either side returns null instead of throwing ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked: a negative id, or an id equal to or past the array length,
        // returns null. The length is read on each call, so a longer array widens the accepted
        // range without any change to this check.
        if (id < 0 || id >= PropertyNames.propertyNames.length) {
            return null;
        }
        // The index is the id, so inserting, removing or reordering a name in the array changes
        // the name returned for every id after that point.
        return PropertyNames.propertyNames[id];
    }

    /**
     * Nested holder class. The JVM initialises it, and so builds the array, on first access. That
     * happens on the first call to convertBrIdToString with a non-negative id, because a negative
     * id short-circuits the condition before the array is touched.
     */
    private static class PropertyNames {
        /**
         * Position in this array is the property id. The entries run in ASCII order, where "_"
         * sorts before lowercase letters and capitals sort before lowercase ones. That is why
         * "_all" holds index 0, "fImgList" comes before "fans", and "isPwd" comes before
         * "isdefault". A new name placed by that order shifts the ids of all names after it.
         */
        static String[] propertyNames = {
                "_all", 
                "activityRules", 
                "address", 
                "addressId", 
                "addressName", 
                "adress", 
                "age", 
                "aliBind", 
                "area", 
                "balance", 
                "balanceDetailId", 
                "balanceId", 
                "bankCode", 
                "bankName", 
                "banquetName", 
                "birthday", 
                "browseCount", 
                "buildingType", 
                "cares", 
                "catalogId", 
                "catalogName", 
                "checkPro", 
                "checkProgressList", 
                "circleDetail", 
                "circleReply", 
                "circles", 
                "city", 
                "cityId", 
                "cnickName", 
                "code", 
                "collect", 
                "comment", 
                "community", 
                "companyName", 
                "companyProfile", 
                "contactNumber", 
                "content", 
                "contentC", 
                "contentR", 
                "count", 
                "createTime", 
                "createTimeC", 
                "createTimeR", 
                "cuserId", 
                "damage", 
                "dayCount", 
                "decorate", 
                "detail", 
                "doorModel", 
                "education", 
                "email", 
                "end", 
                "entity", 
                "experience", 
                "expressName", 
                "fImgList", 
                "fans", 
                "feature", 
                "findCarCount", 
                "findPeoperCount", 
                "findPersonCount", 
                "floor", 
                "focus", 
                "fromUserId", 
                "giveTake", 
                "goodCatalogId", 
                "goodName", 
                "goods", 
                "goodsCount", 
                "goodsId", 
                "graduatedSchool", 
                "graduationTime", 
                "hall", 
                "hit", 
                "hotInfoId", 
                "hotelName", 
                "houseAge", 
                "houseType", 
                "housing", 
                "id", 
                "idCard", 
                "identifying", 
                "identity", 
                "image", 
                "imagePath", 
                "imageUrl", 
                "img", 
                "imgPath", 
                "industry", 
                "intoDate", 
                "introduce", 
                "introduction", 
                "invoice", 
                "invoiceImg", 
                "isPwd", 
                "isReview", 
                "isSign", 
                "isdefault", 
                "item", 
                "job", 
                "jobSeekerCount", 
                "jobSeekerId", 
                "jobs", 
                "leaveDate", 
                "lessee", 
                "like", 
                "link", 
                "list", 
                "maiplantletCount", 
                "marital", 
                "message", 
                "models", 
                "money", 
                "myComm", 
                "myPub", 
                "myRentHouse", 
                "mySecHouse", 
                "name", 
                "news", 
                "nickName", 
                "nullCount", 
                "openId", 
                "order", 
                "orderInfo", 
                "orderItemId", 
                "packet", 
                "page", 
                "param", 
                "password", 
                "payMethod", 
                "payOrder", 
                "payPwd", 
                "payRent", 
                "payTime", 
                "payWay", 
                "payment", 
                "period", 
                "phone", 
                "plantletCount", 
                "positionCount", 
                "positionDescribe", 
                "positionId", 
                "positionName", 
                "positionType", 
                "poundage", 
                "preferentialPrice", 
                "price", 
                "priceOrder", 
                "province", 
                "provinceId", 
                "ptotal", 
                "publishStatus", 
                "realName", 
                "realPrice", 
                "reason", 
                "receiveAddress", 
                "receiveName", 
                "receiverName", 
                "receiverTelephone", 
                "redPacketDetailId", 
                "redPacketId", 
                "refund", 
                "region", 
                "regionId", 
                "registration", 
                "relationId", 
                "releaseTime", 
                "remark", 
                "rentHouseCount", 
                "replyCount", 
                "requestPurchaseCount", 
                "requestRentCount", 
                "returnPrice", 
                "returnReason", 
                "returnScore", 
                "rnickName", 
                "room", 
                "ruserId", 
                "salary", 
                "salaryRange", 
                "scale", 
                "scan", 
                "score", 
                "scoreDetailed", 
                "secondGoodsCount", 
                "secondHouseCount", 
                "secondhouseId", 
                "selfRecommendation", 
                "serviceTime", 
                "sex", 
                "shareUrl", 
                "shoppingCarsResults", 
                "shoppingOrderId", 
                "shoppingOrderItem", 
                "shoppingOrderItemId", 
                "shoppingOrderItems", 
                "shoppingOrderReturnId", 
                "shoppingOrderReturnImageList", 
                "single", 
                "specification", 
                "specificationName", 
                "specificationValue", 
                "spouseAge", 
                "spouseEducation", 
                "spouseHeight", 
                "spouseHousing", 
                "spouseIncome", 
                "spouseJobs", 
                "spouseMarital", 
                "start", 
                "startTime", 
                "status", 
                "sumFloor", 
                "telephone", 
                "text", 
                "tieba", 
                "tiebaCommentId", 
                "tiebaId", 
                "tiebaImg", 
                "title", 
                "toUserId", 
                "toilet", 
                "topicUser", 
                "totalAmount", 
                "totalCount", 
                "totalPrice", 
                "touchCount", 
                "tradeType", 
                "type", 
                "unitPrice", 
                "url", 
                "usedScore", 
                "user", 
                "userId", 
                "userImagePath", 
                "userInfo", 
                "userName", 
                "wallet", 
                "way", 
                "workExperience", 
                "wxBind"};
    }
}
