/*
 * Exercises the job API against a started engine. Jobs are scheduled with Recorder as their class,
 * and Recorder appends the job model's name and parameter to RUNS each time the scheduler fires.
 * The tests poll RUNS through awaitRuns instead of sleeping a fixed time, so a slow scheduler only
 * delays them. Each test unschedules what it scheduled.
 */
package com.evvalio.sdk.local.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.Trigger.TriggerState;

import com.evvalio.bpms.schedule.model.AWSScheduleModel;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.SDK;

/**
 * Scheduled jobs: JobAPI stores the job and Quartz runs it.
 */
public class JobAPITest {

	/** The runs of the scheduled jobs: the name of the job's model and its parameter. */
	static final List<String> RUNS = new CopyOnWriteArrayList<String>();

	/**
	 * Public and static so the scheduler can create it from the class name given to schedule. It
	 * reads the model and parameter back from the execution context.
	 */
	public static class Recorder implements Job {
		@Override
		public void execute(JobExecutionContext context) {
			RUNS.add(SDK.getJobAPI().getJobModel(context).getName() + "=" + SDK.getJobAPI().getJobParameter(context));
		}
	}

	@BeforeClass
	public static void start() {
		SDK.getPlatformAPI().getAWSEngine().startup(new String[0]);
	}

	/**
	 * Counts only entries equal to the name followed by "=" with nothing after it, so only runs
	 * whose recorded parameter is empty are counted.
	 */
	private static int runs(String name) {
		int n = 0;
		for (String run : RUNS) {
			n += run.equals(name + "=") ? 1 : 0;
		}
		return n;
	}

	/**
	 * Polls every 50 ms, at most 600 times (about 30 s), and stops as soon as the count is
	 * reached. The returned value can exceed count for a trigger that keeps firing.
	 */
	private static int awaitRuns(String name, int count) throws InterruptedException {
		for (int i = 0; i < 600 && runs(name) < count; i++) {
			Thread.sleep(50);
		}
		return runs(name);
	}

	@Test
	public void scheduledJobsRunAndAreListedUntilUnscheduled() throws Exception {
		JobAPI api = SDK.getJobAPI();
		// One repeat at a 100 ms interval: the first firing plus one repeat is why exactly two
		// runs are awaited below.
		String simple = api.schedule("admin", "jobtest.app", Recorder.class.getName(), "jobtest-simple", "twice", 1, 100L);
		String cron = api.schedule("admin", "jobtest.app", Recorder.class.getName(), "jobtest-cron", "every second", "* * * * * ?");
		Map<String, AWSScheduleModel> jobs = api.getList().get("jobtest.app");
		assertEquals("jobtest-simple", jobs.get(simple).getName());
		assertEquals("5:* * * * * ?", jobs.get(cron).getTriggerRule());
		assertEquals(2, awaitRuns("jobtest-simple", 2));
		// the cron trigger fires every second, so it may have run more than once by now
		assertTrue(awaitRuns("jobtest-cron", 1) >= 1);
		assertEquals(TriggerState.NORMAL, api.getState(cron));
		api.unschedule(simple);
		api.unschedule(cron);
		// Once the app's last job is gone, its app id disappears from getList altogether rather
		// than mapping to an empty map.
		assertFalse(api.getList().containsKey("jobtest.app"));
	}

	@Test
	public void pauseResumeRescheduleAndRefusedClass() throws Exception {
		JobAPI api = SDK.getJobAPI();
		// The cron date lies far in the future, so this trigger stays idle while pause and resume
		// are checked. The trailing 2 shows up as a third field of the stored rule.
		String id = api.schedule("admin", "jobtest.rules", Recorder.class.getName(), "jobtest-rules", "", "0 0 0 1 1 ? 2099", 2);
		assertEquals("5:0 0 0 1 1 ? 2099:2", api.getList().get("jobtest.rules").get(id).getTriggerRule());
		api.pause(id);
		assertEquals(TriggerState.PAUSED, api.getState(id));
		api.resume(id);
		assertEquals(TriggerState.NORMAL, api.getState(id));
		// The first firing comes at once and the second would wait 60000 ms, so a second run
		// within the polling window can only come from reschedule.
		String once = api.schedule("admin", "jobtest.rules", Recorder.class.getName(), "jobtest-once", "", 1, 60000L, 1);
		assertEquals("6:60000:1:1", api.getList().get("jobtest.rules").get(once).getTriggerRule());
		assertEquals(1, awaitRuns("jobtest-once", 1));
		// a rescheduled job starts its trigger again now, not a minute later
		api.reschedule(once);
		assertEquals(2, awaitRuns("jobtest-once", 2));
		api.unschedule(id);
		api.unschedule(once);
		try {
			// A class that is not a Job is refused at schedule time, and the message ends with
			// that class name.
			api.schedule("admin", "jobtest.rules", "java.lang.String", "jobtest-bad", "", 0, 100L);
			fail();
		} catch (AWSIllegalArgumentException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("java.lang.String"));
		}
	}
}
