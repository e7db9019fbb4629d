/*
 * Serves the SLA API by handing each call to platform parts. Alarm events are built from the
 * caller's values plus the current server instance name and written through the alarm-event DAO.
 * Metric definitions come from the SLA configuration, metric names from the platform i18n
 * resources, and listener registration from the singleton alarm manager. Collected day, hour and
 * minute data and the alarm history come from their DAOs. The class holds no state, and every
 * query builds a fresh DAO, so calls are independent of each other and of their order.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.commons.log.sla.alarm.AlarmListener;
import com.evvalio.bpms.commons.log.sla.alarm.AlarmManager;
import com.evvalio.bpms.commons.log.sla.dao.SLAAlarmEventDao;
import com.evvalio.bpms.commons.log.sla.dao.SLACollectionDataDDao;
import com.evvalio.bpms.commons.log.sla.dao.SLACollectionDataHDao;
import com.evvalio.bpms.commons.log.sla.dao.SLACollectionDataMDao;
import com.evvalio.bpms.commons.log.sla.model.SLAAlarmEvent;
import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfDay;
import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfHour;
import com.evvalio.bpms.commons.log.sla.model.SLACollectionDataOfMinute;
import com.evvalio.bpms.commons.log.sla.model.impl.SLAAlarmEventModel;
import com.evvalio.bpms.server.conf.server.AWSServerConf;
import com.evvalio.bpms.server.conf.sla.AWSSLAConf;
import com.evvalio.bpms.server.conf.sla.ResourceMetric;
import com.evvalio.bpms.util.DBSql;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.SLAAPI;

import java.util.List;

public class SLAAPIImpl implements SLAAPI {

    @Override
    public void throwAlarm(String name, String resourceId, int alarmLevel, String metricId, String appId, double value, String detail) {
        // The instance name comes from the server configuration rather than from the caller, so
        // each alarm is tagged with the node that raised it.
        SLAAlarmEventModel alarmModel = new SLAAlarmEventModel();
        alarmModel.setAlarmName(name);
        alarmModel.setAlarmLevel(alarmLevel);
        alarmModel.setTakeDetail(detail);
        alarmModel.setInstName(AWSServerConf.getInstanceName());
        alarmModel.setMetricId(metricId);
        alarmModel.setTakeValue(value);
        alarmModel.setAppId(appId);
        alarmModel.setResourceId(resourceId);
        try {
            // stopSLA runs right before the insert and stopClear sits in finally, so the pair
            // stays balanced even when the insert throws. That exception still reaches the caller.
            DBSql.stopSLA();
            new SLAAlarmEventDao().insert(alarmModel);
        } finally {
            DBSql.stopClear();
        }
    }

    @Override
    public ResourceMetric getMetric(String metricId) {
        // Looks the id up in the configured metric collection and returns whatever that lookup
        // yields, with no fallback here.
        return AWSSLAConf.getMetrics().get(metricId);
    }

    @Override
    public List<ResourceMetric> getMetrics() {
        // Returns the configuration's sorted list, while getMetric reads the keyed collection
        // instead.
        return AWSSLAConf.getMetricsOfSort();
    }

    @Override
    public String getMetricName(String metricId, String lang) {
        // The metric id doubles as the message key in the _bpm.platform resource and is resolved
        // for the given language.
        return SDK.getAppAPI().i18NValue("_bpm.platform", lang, metricId);
    }

    @Override
    public void registerAlarmListener(AlarmListener listener) {
        // Uses the same singleton as unRegisterAlarmListener, so a listener added here can be
        // removed through that call.
        AlarmManager.getInstance().register(listener);
    }

    @Override
    public void unRegisterAlarmListener(AlarmListener listener) {
        AlarmManager.getInstance().unRegister(listener);
    }

    @Override
    public List<SLACollectionDataOfDay> queryDayDataByMetricId(String metricId) {
        // Overloads without instName pass only the metric id to the DAO, while the instName
        // overloads narrow the query to one server instance.
        return new SLACollectionDataDDao().queryByMetricId(metricId);
    }
    
    @Override
    public List<SLACollectionDataOfDay> queryDayDataByMetricId(String instName,String metricId) {
        return new SLACollectionDataDDao().queryByMetricId(instName,metricId);
    }

    @Override
    public List<SLACollectionDataOfHour> queryHourDataByMetricId(String metricId) {
        return new SLACollectionDataHDao().queryByMetricId(metricId);
    }
    
    @Override
    public List<SLACollectionDataOfHour> queryHourDataByMetricId(String instName,String metricId) {
        return new SLACollectionDataHDao().queryByMetricId(instName,metricId);
    }

    @Override
    public List<SLACollectionDataOfMinute> queryMinuteDataByMetricId(String metricId) {
        return new SLACollectionDataMDao().queryByMetricId(metricId);
    }

    @Override
    public List<SLACollectionDataOfMinute> queryMinuteDataByMetricId(String instName,String metricId) {
        return new SLACollectionDataMDao().queryByMetricId(instName,metricId);
    }

    @Override
    public List<SLACollectionDataOfDay> queryDayDataByTime(String time) {
        // The time string goes to the DAO unchanged; this layer does not check its format.
        return new SLACollectionDataDDao().queryByTime(time);
    }

    @Override
    public List<SLACollectionDataOfHour> queryHourDataByTime(String time) {
        return new SLACollectionDataHDao().queryByTime(time);
    }

    @Override
    public List<SLACollectionDataOfMinute> queryMinuteDataByTime(String time) {
        return new SLACollectionDataMDao().queryByTime(time);
    }

    @Override
    public int countAlarmDataOfNoRead(String instName) {
        return new SLAAlarmEventDao().countOfNoRead(instName);
    }

    @Override
    public List<SLAAlarmEvent> queryAlarmData(int firstRow,int rowCount) {
        // firstRow and rowCount pass straight through as the page window with no bounds check
        // here. For example, 20 and 10 ask the DAO for up to 10 rows starting at row 20.
        return new SLAAlarmEventDao().query(firstRow,rowCount);
    }

    @Override
    public List<SLAAlarmEvent> queryAlarmData(String instName,int firstRow, int rowCount) {
        return new SLAAlarmEventDao().queryByInstName(instName,firstRow,rowCount);
    }

    @Override
    public List<SLAAlarmEvent> queryAlarmDataByMetricId(String metricId,int firstRow, int rowCount) {
        return new SLAAlarmEventDao().queryByMetricId(metricId,firstRow,rowCount);
    }

    @Override
    public List<SLAAlarmEvent> queryAlarmDataByMetricId(String instName,String metricId,int firstRow, int rowCount) {
        return new SLAAlarmEventDao().queryByMetricId(instName,metricId,firstRow,rowCount);
    }

}
