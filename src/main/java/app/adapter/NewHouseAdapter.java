/*
 * Binds new-house entries into list_item_new_house rows. It also offers static helpers that turn
 * raw string fields into display text: sale type, price, building type, and a population-to-house
 * ratio.
 */
package app.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewHouseEntity;
import com.zenriren.util.string.StringUtil;
import app.util.ResourceUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

/**
 * 新房列表Adapter
 */
public class NewHouseAdapter extends RecyclerListAdapter<NewHouseEntity> {

    public NewHouseAdapter(Context context, List<NewHouseEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_new_house;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, NewHouseEntity entity, int position) {
        // Binds the entry as binding variable 98 and runs the binding at once.
        binding.setVariable(98, entity);
        binding.executePendingBindings();
    }


    /**
     * 获取期现房销售类型名称
     *
     * @param type 类型(1:期房,2:现房)
     *
     * @return 销售类型名称
     */
    public static String getSaleTypeName(String type) {
        // Any value other than "1" or "2", including null, gives an empty string.
        String name = "";
        if ("1".equals(type)) {
            name = "期房";
        }
        else if ("2".equals(type)) {
            name = "现房";
        }
        return name;
    }

    /**
     * 获取价格
     *
     * @param price 价格
     */
    public static String getPriceText(String price) {
        String text = "";
        // An empty price gives empty text. Otherwise the string is parsed as an int, so a value
        // such as "12.5" throws NumberFormatException. "2500" is under 3000 and shows 一房一价, while
        // "8000" shows 8000元/平米.
        if (StringUtil.isEmpty(price)) {
            text = "";
        }
        else {
            if (Integer.parseInt(price) < 3000) {
                text = "一房一价";
            }
            else {
                text = price + "元/平米";
            }
        }
        return text;
    }

    /**
     * 建筑类型
     *
     * @param key 选项
     *
     * @return 类型名称
     */
    public static String getBuildingTypeName(String key) {
        String name = "";
        // Keys "1" to "7" index the array directly, so strings[0] is never returned; for example,
        // "3" gives strings[3]. Other keys give an empty string. Key "7" needs the array to have
        // at least eight entries.
        String[] strings = ResourceUtil.getResources()
                                       .getStringArray(R.array.new_house_building_type_conditions);
        if ("1".equals(key)) {
            name = strings[1];
        }
        else if ("2".equals(key)) {
            name = strings[2];
        }
        else if ("3".equals(key)) {
            name = strings[3];
        }
        else if ("4".equals(key)) {
            name = strings[4];
        }
        else if ("5".equals(key)) {
            name = strings[5];
        }
        else if ("6".equals(key)) {
            name = strings[6];
        }
        else if ("7".equals(key)) {
            name = strings[7];
        }
        return name;
    }

    /**
     * 比例文本，格式为 "1:" + pop / house
     */
    public static String getRatioText(String pop, String house) {
        String ratio = "";
        // Both values are parsed as ints and divided with integer division, so pop "250" and house
        // "100" give "1:2". A zero house count leaves the text empty, and so does either empty
        // input.
        if (StringUtil.isEmpty(pop) || StringUtil.isEmpty(house)) {
            ratio = "";
        }
        else {
            int res_pop   = Integer.parseInt(pop);
            int res_house = Integer.parseInt(house);

            if (res_house != 0) {
                ratio = "1:" + res_pop / res_house;
            }
        }
        return ratio;
    }
}
