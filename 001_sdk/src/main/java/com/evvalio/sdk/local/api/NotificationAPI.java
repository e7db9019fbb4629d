/*
 * Declares one outbound notification interface over several channels: system messages, user
 * messages, email, sendKuaiYouMail, SMS, WeChat and Dingding. Email, SMS, WeChat and Dingding
 * sends come in Sync and Async pairs. Every sender returns a boolean except sendKuaiYouMail, which
 * returns a String. Template methods return ResponseObject instead and declare RuntimeException.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.commons.wechat.bean.WechatMessage;

import java.util.Map;

public abstract interface NotificationAPI
{
  /**
   * Chinese display label meaning system message; the constants below it are template-group keys.
   */
  public static final String NOTIFICATION_SYSTEM = "系统消息";
  /**
   * Each template-group constant holds a camelCase key string, so code that matches groups must
   * use these exact values.
   */
  public static final String TPL_GROUP_TASK_REMIND = "taskRemind";
  public static final String TPL_GROUP_TASK_COMPLETE_NOTIFICATION = "taskCompleteNotification";
  public static final String TPL_GROUP_TASK_RECEIVED_NOTIFICATION = "taskReceivedNotification";
  public static final String TPL_GROUP_TASK_TIMEOUT_NOTIFICATION = "taskTimeoutNotification";
  public static final String TPL_GROUP_JOB_NOTIFICATION = "jobNotification";
  public static final String TPL_GROUP_SLA_ALARM = "slaAlarm";
  public static final String TPL_GROUP_SYSTEM_NOTIFICATION = "systemNotification";
  
  public abstract boolean isSystemMessageAvaliable();
  
  /**
   * sendSystemMessage takes no sender, unlike sendMessage; level is a free-form String, and the
   * second overload adds a toMobile flag.
   */
  public abstract boolean sendSystemMessage(String to, String content, String level);
  
  public abstract boolean sendSystemMessage(String to, String content, String level, boolean toMobile);
  
  /**
   * The four sendMessage overloads combine an optional String level with an optional toMobile
   * flag.
   */
  public abstract boolean sendMessage(String sender, String to, String content);
  
  public abstract boolean sendMessage(String sender, String to, String content, boolean toMobile);
  
  public abstract boolean sendMessage(String sender, String to, String content, String level);
  
  public abstract boolean sendMessage(String sender, String to, String content, String level, boolean toMobile);
  
  /**
   * In the email overloads, to and cc are single Strings, and attachments come as a map from
   * String keys to byte arrays.
   */
  public abstract boolean sendEMailSync(String from, String to, String cc, String subject, String content);
  
  public abstract boolean sendEMailSync(String from, String to, String cc, String subject, String content, Map<String, byte[]> files);
  
  public abstract boolean sendEMailAsync(String from, String to, String cc, String subject, String content);
  
  /**
   * The ByServer variants add a leading mailServerId that selects the mail server; the other
   * parameters keep the same order.
   */
  public abstract boolean sendEMailSyncByServer(String mailServerId, String from, String to, String cc, String subject, String content);
  
  public abstract boolean sendEMailAsync(String from, String to, String cc, String subject, String content, Map<String, byte[]> files);
  
  public abstract boolean sendEMailSyncByServer(String mailServerId, String from, String to, String cc, String subject, String content, Map<String, byte[]> files);
  
  public abstract boolean sendEMailAsyncByServer(String mailServerId, String from, String to, String cc, String subject, String content);
  
  public abstract boolean sendEMailAsyncByServer(String mailServerId, String from, String to, String cc, String subject, String content, Map<String, byte[]> files);
  
  public abstract String sendKuaiYouMail(String sender, String to, String cc, String subject, String content);
  
  public abstract String sendKuaiYouMail(String sender, String to, String cc, String subject, String content, Map<String, byte[]> files);
  
  /**
   * The longest overload adds a relatedType and three related ids after the attachments.
   */
  public abstract String sendKuaiYouMail(String sender, String to, String cc, String subject, String content, Map<String, byte[]> files, String relatedType, String relatedId1, String relatedId2, String relatedId3);
  
  /**
   * Template methods declare the unchecked RuntimeException, so callers are not forced to catch
   * it.
   */
  public abstract ResponseObject getEmailTemplate(String templateId)
    throws RuntimeException;
  
  /**
   * isdefault and isvalid are set when the email template is created.
   */
  public abstract ResponseObject createEmailTemplate(String name, String to, String copyto, String email_title, String email_content, String type, boolean isdefault, boolean isvalid)
    throws RuntimeException;
  
  public abstract ResponseObject getSMSTemplate(String templateId)
    throws RuntimeException;
  
  /**
   * SMS sends are addressed by a mobileNo String rather than a user id.
   */
  public abstract boolean sendSMSSync(String sender, String mobileNo, String content);
  
  public abstract boolean sendSMSAsync(String sender, String mobileNo, String content);
  
  /**
   * Takes a WechatMessage built by the caller plus the corpId and agentId to send it under.
   */
  public abstract boolean sendWechatSync(WechatMessage message, String corpId, String agentId);
  
  public abstract boolean sendWechatAsync(WechatMessage message, String corpId, String agentId);
  
  /**
   * Recipients go in userid_list as a single String, with the message text in msgContent.
   */
  public abstract boolean sendDingdingSync(String corpId, String agentId, String userid_list, String msgContent);
  
  public abstract boolean sendDingdingAsync(String corpId, String agentId, String userid_list, String msgContent);
}
