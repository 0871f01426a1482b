package com.alnevio.fund.data.model.sina;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private List<City> cities;

    public String getName() {
        return name;
    }

    public List<City> getCities() {
        return cities;
    }
}
