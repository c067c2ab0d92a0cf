/*
 * Gson-mapped configuration holding one optional HTTP request timeout, which stays null until set
 * or deserialized. toString prints it in a multi-line form.
 */
package com.solberen.wske.model;

import com.google.gson.annotations.SerializedName;

public class SodaConfig {
  
  /**
   * Gson reads and writes this field under the JSON key httpRequestTimeout, and a missing key
   * leaves it null.
   */
  @SerializedName("httpRequestTimeout")
  private Integer httpRequestTimeout = null;

  
  /**
   * Generic HTTP request timeout value
   * @return httpRequestTimeout
   */
  public Integer getHttpRequestTimeout() {
    return httpRequestTimeout;
  }
  public void setHttpRequestTimeout(Integer httpRequestTimeout) {
    this.httpRequestTimeout = httpRequestTimeout;
  }

  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SodaConfig {\n");
    

    sb.append("  httpRequestTimeout: ").append(httpRequestTimeout).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
