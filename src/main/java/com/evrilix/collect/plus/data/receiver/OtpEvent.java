/*
 * Carries an OTP string that SmsRetrieverBroadcastReceiver posts on the default EventBus.
 */
package com.evrilix.collect.plus.data.receiver;

public class OtpEvent {

  public String otp;

  public OtpEvent(String otp) {
    this.otp = otp;
  }

}
