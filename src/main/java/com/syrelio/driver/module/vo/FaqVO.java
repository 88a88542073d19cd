/*
 * Parcelable FAQ entry holding a title and a URL. createFrom copies them from a ProblemEntity by a
 * JSON round trip, with a null entity giving an empty entry. The Parcel constructor and
 * writeToParcel move the same two strings in the same order.
 */
package com.syrelio.driver.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.ProblemEntity;

public class FaqVO implements Parcelable{
  public String articleTitle;

  public String articleUrl;

  public static FaqVO createFrom(ProblemEntity problem) {
    if (problem == null) {
      return new FaqVO();
    }

    return JSON.parseObject(JSON.toJSONString(problem), FaqVO.class);
  }

  private FaqVO() {}

  /**
   * Must read in the same order that writeToParcel writes, title then URL; a mismatch would swap
   * the two values.
   */
  private FaqVO(Parcel in) {
    articleTitle = in.readString();
    articleUrl = in.readString();
  }

  public static final Creator<FaqVO> CREATOR = new Creator<FaqVO>() {
    @Override
    public FaqVO createFromParcel(Parcel in) {
      return new FaqVO(in);
    }

    @Override
    public FaqVO[] newArray(int size) {
      return new FaqVO[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(articleTitle);
    dest.writeString(articleUrl);
  }
}
