package com.alnevio.fund.data.model.sina;

import java.io.Serializable;

public class SinaBindInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
