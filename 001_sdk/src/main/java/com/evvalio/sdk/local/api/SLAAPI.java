/*
 * Declares SLA monitoring: raising alarms, reading metric definitions, and registering alarm
 * listeners. It also declares queries for collected metric data at day, hour and minute
 * granularity, filtered by metric id and optionally by a time String. The alarm-event queries are
 * paged by an int start and size, and some also filter by uid or metric id. The interface declares
 * no fields.
 */
package com.evvalio.sdk.local.api;

import com.evvalio.bpms.commons.log.sla.alarm.AlarmListener;
import com.evvalio.bpms.commons.log.sla.model.SLAAlarmEvent;
import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfDay;
import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfHour;
import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfMinute;
import com.evvalio.bpms.server.conf.sla.ResourceMetric;

import java.util.List;

public abstract interface SLAAPI
{
  /**
   * An alarm carries a metric id, an int level and a double value with its unit String, alongside
   * a subject, content and rule name.
   */
  public abstract void throwAlarm(String metricId, String subject, int level, String content, String ruleName, double value, String unit);
  
  public abstract ResourceMetric getMetric(String metricId);
  
  public abstract List<ResourceMetric> getMetrics();
  
  /**
   * The metric name is fetched per language String, so one metric can carry several names.
   */
  public abstract String getMetricName(String metricId, String language);
  
  /**
   * Registration and unregistration take the same AlarmListener type, and the two form a pair.
   */
  public abstract void registerAlarmListener(AlarmListener listener);
  
  public abstract void unRegisterAlarmListener(AlarmListener listener);
  
  /**
   * The one-argument forms filter by metric only; the overloads that add a time String narrow the
   * collected data further.
   */
  public abstract List<SLACollectionDataOfDay> queryDayDataByMetricId(String metricId);
  
  public abstract List<SLACollectionDataOfDay> queryDayDataByMetricId(String metricId, String time);
  
  public abstract List<SLACollectionDataOfHour> queryHourDataByMetricId(String metricId);
  
  public abstract List<SLACollectionDataOfHour> queryHourDataByMetricId(String metricId, String time);
  
  public abstract List<SLACollectionDataOfMinute> queryMinuteDataByMetricId(String metricId);
  
  public abstract List<SLACollectionDataOfMinute> queryMinuteDataByMetricId(String metricId, String time);
  
  /**
   * These queries filter by the time String alone, across all metrics.
   */
  public abstract List<SLACollectionDataOfDay> queryDayDataByTime(String time);
  
  public abstract List<SLACollectionDataOfHour> queryHourDataByTime(String time);
  
  public abstract List<SLACollectionDataOfMinute> queryMinuteDataByTime(String time);
  
  /**
   * Returns an int count of unread alarms for one uid.
   */
  public abstract int countAlarmDataOfNoRead(String uid);
  
  /**
   * Pages through alarm events with start as the offset and size as the page length; the later
   * overloads add a uid or metric id filter.
   */
  public abstract List<SLAAlarmEvent> queryAlarmData(int start, int size);
  
  public abstract List<SLAAlarmEvent> queryAlarmData(String uid, int start, int size);
  
  public abstract List<SLAAlarmEvent> queryAlarmDataByMetricId(String metricId, int start, int size);
  
  public abstract List<SLAAlarmEvent> queryAlarmDataByMetricId(String metricId, String uid, int start, int size);
}
