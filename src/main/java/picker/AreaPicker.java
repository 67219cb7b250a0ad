/*
 * Walks the user through up to three single-choice list dialogs: province, then city, then region,
 * each opened from the previous one's tap handler. A level whose list is null or empty ends the
 * walk early, and done receives null for the missing city or region. done records the picked ids
 * in the same fields that setSelected fills, so the next show pre-checks the last pick, and then
 * it tells the listener. Closing a dialog without tapping an item ends the walk, and the listener
 * hears nothing.
 */
package picker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.List;

import area.AreaData;
import pickerlistener.AreaPickerListener;

/**
 * Picks a province, then one of its cities, then one of the city's regions, each from a list
 * dialog; the current selection (setSelected) is pre-checked. The result goes to the listener.
 */
public class AreaPicker {

    private final Context context;
    private AreaPickerListener listener;
    private List<AreaData.Province> provinces;
    /**
     * These ids are pre-checked in the lists; setSelected sets them and each completed pick
     * overwrites them.
     */
    private String selectedProvinceId;
    private String selectedCityId;
    private String selectedRegionId;

    public AreaPicker(Context context) {
        this.context = context;
    }

    public void setListener(AreaPickerListener listener) {
        this.listener = listener;
    }

    public void setProvinces(List<AreaData.Province> provinces) {
        this.provinces = provinces;
    }

    public void setSelected(String provinceId, String cityId, String regionId) {
        this.selectedProvinceId = provinceId;
        this.selectedCityId = cityId;
        this.selectedRegionId = regionId;
    }

    /**
     * Opens the province list; anchor is the view the pick is made for.
     */
    public void show(View anchor) {
        // With no provinces, no dialog opens and the listener is not called.
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        String[] names = new String[provinces.size()];
        // -1 leaves every item unchecked, and it stays -1 when no id matches.
        int checked = -1;
        for (int i = 0; i < provinces.size(); i++) {
            names[i] = provinces.get(i).name;
            // A null item id is skipped, and a null selected id never equals anything: with
            // province ids "1", "2", "3" and "3" selected, checked becomes 2.
            if (provinces.get(i).id != null && provinces.get(i).id.equals(selectedProvinceId)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择省份")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping an item both picks it and closes this list before the next one
                        // opens, so only one list is shown at a time.
                        dialog.dismiss();
                        pickCity(provinces.get(which));
                    }
                })
                .show();
    }

    private void pickCity(final AreaData.Province province) {
        final List<AreaData.Province.City> cities = province.cities;
        if (cities == null || cities.isEmpty()) {
            done(province, null, null);
            return;
        }
        String[] names = new String[cities.size()];
        int checked = -1;
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).name;
            // The stored city id counts only if the chosen province has a city with that id;
            // otherwise the list opens with nothing checked.
            if (cities.get(i).id != null && cities.get(i).id.equals(selectedCityId)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择城市")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        pickRegion(province, cities.get(which));
                    }
                })
                .show();
    }

    private void pickRegion(final AreaData.Province province, final AreaData.Province.City city) {
        final List<AreaData.Province.Region> regions = city.regions;
        if (regions == null || regions.isEmpty()) {
            done(province, city, null);
            return;
        }
        String[] names = new String[regions.size()];
        int checked = -1;
        for (int i = 0; i < regions.size(); i++) {
            names[i] = regions.get(i).name;
            if (regions.get(i).id != null && regions.get(i).id.equals(selectedRegionId)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择区县")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Last level: the tap finishes the pick directly.
                        done(province, city, regions.get(which));
                    }
                })
                .show();
    }

    private void done(AreaData.Province province, AreaData.Province.City city, AreaData.Province.Region region) {
        // The ids are stored before the listener runs, so a listener that calls show again sees
        // the new pick pre-checked.
        selectedProvinceId = province.id;
        selectedCityId = city == null ? null : city.id;
        selectedRegionId = region == null ? null : region.id;
        if (listener != null) {
            listener.onAreaSelected(province, city, region);
        }
    }
}
