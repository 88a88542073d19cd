/*
 * Holds one line with its driver and plate for list display. It is built from a LineListEntity by
 * a fastjson round trip through a JSON string, and a null entity gives an empty instance.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.LineListEntity;

public class LineListVO {
    private String driName;//司机姓名
    private String driUuid;//司机UUID
    private String lineNo;//线路编号
    private String name;//线路名称
    private String plateNum;//车牌号
    private String plateNumber;

    public static LineListVO createFrom(LineListEntity lineListEntity) {
        if (lineListEntity == null)
            return new LineListVO();
        String json = JSON.toJSONString(lineListEntity);
        return JSON.parseObject(json, LineListVO.class);
    }

    /**
     * The driver name, driver uuid and plateNum getters replace null with an empty string. lineNo,
     * name and plateNumber are returned as stored and may be null.
     */
    public String getDriName() {
        return driName == null ? "" : driName;
    }

    public String getDriUuid() {
        return driUuid == null ? "" : driUuid;
    }

    public String getLineNo() {
        return lineNo;
    }

    public String getName() {
        return name;
    }

    public String getPlateNum() {
        return plateNum == null ? "" : plateNum;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setDriName(String driName) {
        this.driName = driName;
    }

    public void setDriUuid(String driUuid) {
        this.driUuid = driUuid;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
