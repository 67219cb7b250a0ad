/*
 * Plain holder for the province, city and region tree parsed from the address asset; it does no
 * loading itself.
 */
package area;

import java.util.List;

/**
 * Provinces with their cities and each city's regions (districts), as read from the
 * "address.json" asset: {"provinces":[{"id","name","cities":[{"id","name","regions":[...]}]}]}.
 */
public class AreaData {

    private List<Province> provinces;

    public List<Province> getProvinces() {
        return provinces;
    }

    @Override
    public String toString() {
        // Prints only the number of provinces, 0 when the list was never filled.
        return "AreaData{provinces=" + (provinces == null ? 0 : provinces.size()) + "}";
    }

    public static class Province {
        public String id;
        public String name;
        public List<City> cities;

        @Override
        public String toString() {
            // Each level's toString returns just its name, so anything that renders these objects
            // through toString shows the bare name.
            return name;
        }

        public static class City {
            public String id;
            public String name;
            public List<Region> regions;

            @Override
            public String toString() {
                return name;
            }
        }

        /**
         * Region is nested in Province beside City, so it is named Province.Region though it fills
         * a city's regions list.
         */
        public static class Region {
            public String id;
            public String name;

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
