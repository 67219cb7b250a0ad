package pickerlistener;

import area.AreaData;

/**
 * Told which area was picked; city and region are null when the province has none.
 */
public interface AreaPickerListener {
    void onAreaSelected(AreaData.Province province, AreaData.Province.City city, AreaData.Province.Region region);
}
