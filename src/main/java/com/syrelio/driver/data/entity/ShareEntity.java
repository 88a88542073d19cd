/*
 * Bean carrying share-link data: link title, content, image and URL, sidebar title and subtitle,
 * several String identifiers, and the int fields clientSide, status and version. Each of the
 * fifteen private fields has exactly one getter and one setter that read or write it directly,
 * with no checks, conversion or derived values.
 */
package com.syrelio.driver.data.entity;

public class ShareEntity {


  /**
   * agentUuid : string
   * appid : string
   * clientSide : 0
   * companyUuid : string
   * createBy : string
   * groupCode : string
   * linkContent : string
   * linkImg : string
   * linkTitle : string
   * linkUrl : string
   * sidebarSubTitle : string
   * sidebarTitle : string
   * status : 0
   * uuid : string
   * version : 0
   */

  private String agentUuid;
  private String appid;
  /**
   * clientSide, status and version are primitives, so an instance whose setters were never called
   * reports 0 rather than null, and a reader cannot tell an unset value from a real 0.
   */
  private int clientSide;
  private String companyUuid;
  private String createBy;
  private String groupCode;
  private String linkContent;
  /**
   * linkImg and linkUrl stay raw Strings; nothing here parses or checks them, so malformed or null
   * values reach whoever reads them.
   */
  private String linkImg;
  private String linkTitle;
  private String linkUrl;
  private String sidebarSubTitle;
  private String sidebarTitle;
  private int status;
  private String uuid;
  private int version;

  public String getAgentUuid() {
    return agentUuid;
  }

  public String getAppid() {
    return appid;
  }

  public int getClientSide() {
    return clientSide;
  }

  public String getCompanyUuid() {
    return companyUuid;
  }

  public String getCreateBy() {
    return createBy;
  }

  public String getGroupCode() {
    return groupCode;
  }

  public String getLinkContent() {
    return linkContent;
  }

  public String getLinkImg() {
    return linkImg;
  }

  public String getLinkTitle() {
    return linkTitle;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public String getSidebarSubTitle() {
    return sidebarSubTitle;
  }

  public String getSidebarTitle() {
    return sidebarTitle;
  }

  public int getStatus() {
    return status;
  }

  public String getUuid() {
    return uuid;
  }

  public int getVersion() {
    return version;
  }

  /**
   * Each setter assigns its argument directly, so null and empty strings are stored as given and
   * the getter later returns the same reference.
   */
  public void setAgentUuid(String agentUuid) {
    this.agentUuid = agentUuid;
  }

  public void setAppid(String appid) {
    this.appid = appid;
  }

  public void setClientSide(int clientSide) {
    this.clientSide = clientSide;
  }

  public void setCompanyUuid(String companyUuid) {
    this.companyUuid = companyUuid;
  }

  public void setCreateBy(String createBy) {
    this.createBy = createBy;
  }

  public void setGroupCode(String groupCode) {
    this.groupCode = groupCode;
  }

  public void setLinkContent(String linkContent) {
    this.linkContent = linkContent;
  }

  public void setLinkImg(String linkImg) {
    this.linkImg = linkImg;
  }

  public void setLinkTitle(String linkTitle) {
    this.linkTitle = linkTitle;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setSidebarSubTitle(String sidebarSubTitle) {
    this.sidebarSubTitle = sidebarSubTitle;
  }

  public void setSidebarTitle(String sidebarTitle) {
    this.sidebarTitle = sidebarTitle;
  }

  /**
   * status and version accept any int; no range is enforced in this class.
   */
  public void setStatus(int status) {
    this.status = status;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public void setVersion(int version) {
    this.version = version;
  }
}
