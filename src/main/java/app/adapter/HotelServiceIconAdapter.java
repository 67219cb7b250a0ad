/*
 * Shows one icon per hotel service name by looking the name up in a fixed table. The table holds
 * nine service names, each paired with a mipmap icon and a numeric code string. Names not in the
 * table leave the icon unchanged.
 */
package app.adapter;

import android.content.Context;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageAndText;
import com.aw.citycommunity.widget.ninegridimageview.SquareImage;

import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

import java.util.HashMap;
import java.util.List;

public class HotelServiceIconAdapter extends BaseListAdapter<String>  {

    public HotelServiceIconAdapter(Context context, List<String> items) {
        super(context, items, R.layout.list_item_hotel_service_detail);
    }

    @Override
    public void bindItem(CommonViewHolder holder, String item) {
        ImageAndText serviceIcon = getServiceIcon(item);
        // Unknown names return null, and the image is then left as it was, which on a reused row
        // is the previous item's icon.
        if (serviceIcon != null) {
            holder.<SquareImage>findView(R.id.img).setImageResource(serviceIcon.getImage());
        }
    }

    public static ImageAndText getServiceIcon(String type){
        // The table is rebuilt on every call, so each bound row allocates a new nine-entry map;
        // lookup is an exact string match on the service name.
        HashMap<String,ImageAndText> map = new HashMap<String,ImageAndText>();
        map.put("无线上网",new ImageAndText(R.mipmap.service_wifi,"1"));
        map.put("有线上网",new ImageAndText(R.mipmap.service_line_internet,"2"));
        map.put("停车服务",new ImageAndText(R.mipmap.service_car,"3"));
        map.put("营养早餐",new ImageAndText(R.mipmap.service_breakfast,"4"));
        map.put("洗漱用具",new ImageAndText(R.mipmap.service_gargle,"5"));
        map.put("寄存服务",new ImageAndText(R.mipmap.service_register,"6"));
        map.put("叫醒服务",new ImageAndText(R.mipmap.service_clock,"7"));
        map.put("热水洗浴",new ImageAndText(R.mipmap.service_bath,"8"));
        map.put("刷卡消费",new ImageAndText(R.mipmap.service_card,"9"));
        return map.get(type);
    }
}
