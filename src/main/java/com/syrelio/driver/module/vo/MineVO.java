/*
 * Driver profile data, copied from a DriverEntity by serializing it to JSON and parsing the text
 * back as this class; a null entity yields an empty instance.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.DriverEntity;

public class MineVO {

    @JSONField(name = "brandName")
    public String brandName;
    @JSONField(name = "carColor")
    public String carColor;
    @JSONField(name = "carModelName")
    public String carModelName;
    /**
     * The JSON keys name, face and plateNum are mapped onto driverName, driverAvatar and
     * licencePlate, so the copy fills these fields despite their differing names.
     */
    @JSONField(name = "name")
    public String driverName;
    @JSONField(name = "face")
    public String driverAvatar;
    @JSONField(name = "shortName")
    public String shortName;
    @JSONField(name = "plateNum")
    public String licencePlate;
    public String uuid;

    public static MineVO createFrom(DriverEntity driverEntity) {
        if (driverEntity == null)
            return new MineVO();
        String json = JSON.toJSONString(driverEntity);
        return JSON.parseObject(json, MineVO.class);
    }

}
