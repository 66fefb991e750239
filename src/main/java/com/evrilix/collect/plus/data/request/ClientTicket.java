/*
 * Mutable request body for a support ticket: callers fill the fields through the setters and pass
 * the object to RestApi.postClientTicket, whose Gson converter serializes it as the JSON body of
 * the request.
 */
package com.evrilix.collect.plus.data.request;

import com.evrilix.collect.plus.data.model.Device;
import com.evrilix.collect.plus.data.model.Pointer;

/**
 * Ticket object passed for Support request
 */
public class ClientTicket {

  private String queryType;
  private String description;
  private String phone;
  /**
   * The creating user is referenced through a Pointer, not embedded as a full user object.
   */
  private Pointer createdBy;
  private String mediaUrl;
  private Device deviceInfo;
  private String subject;
  private String fullName;

  public String getQueryType() {
    return queryType;
  }

  public void setQueryType(String queryType) {
    this.queryType = queryType;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public Pointer getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(Pointer createdBy) {
    this.createdBy = createdBy;
  }

  public String getMediaUrl() {
    return mediaUrl;
  }

  public void setMediaUrl(String mediaUrl) {
    this.mediaUrl = mediaUrl;
  }

  public Device getDeviceInfo() {
    return deviceInfo;
  }

  public void setDeviceInfo(Device deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public String getSubject() {
    return subject;
  }

  public String getFullName() {
    return fullName;
  }

  public void setFullName(String fullName) {
    this.fullName = fullName;
  }
}
