/*
 * Builds sample process definitions through ProcessDefLoaderAPI, one public method per scenario,
 * and returns the String that execute yields for each. Every method creates its own
 * ProcessDefLoaderAPIImpl and keeps it in a local variable, so no state passes between methods.
 * The calls inside a method run in one order: chained metadata setters, then an optional
 * createPool (followed by useVerticalPool in vertical variants), then createAndUseLane and
 * endUseLane around each lane's nodes, then the sequence flows, then execute. Eight scenarios are
 * each written three times, with no pool, a horizontal pool and a vertical pool, and the three
 * copies keep the same node keys and the same edges.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.sdk.local.api.ProcessDefLoaderAPI;
import com.evvalio.sdk.local.api.model.CompensateBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.CompensateEndEventLoader;
import com.evvalio.sdk.local.api.model.ComplexGatewayLoader;
import com.evvalio.sdk.local.api.model.ErrorBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.ErrorEndEventLoader;
import com.evvalio.sdk.local.api.model.EventBasedGatewayLoader;
import com.evvalio.sdk.local.api.model.ExclusiveGatewayLoader;
import com.evvalio.sdk.local.api.model.InclusiveGatewayLoader;
import com.evvalio.sdk.local.api.model.ManualTaskLoader;
import com.evvalio.sdk.local.api.model.MessageBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.MessageEndEventLoader;
import com.evvalio.sdk.local.api.model.MessageStartEventLoader;
import com.evvalio.sdk.local.api.model.NoneEndEventLoader;
import com.evvalio.sdk.local.api.model.NoneStartEventLoader;
import com.evvalio.sdk.local.api.model.ParallelGatewayLoader;
import com.evvalio.sdk.local.api.model.ScriptTaskLoader;
import com.evvalio.sdk.local.api.model.SequenceFlowLoader;
import com.evvalio.sdk.local.api.model.ServiceTaskLoader;
import com.evvalio.sdk.local.api.model.SignalBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.SignalEndEventLoader;
import com.evvalio.sdk.local.api.model.SignalStartEventLoader;
import com.evvalio.sdk.local.api.model.TerminalEndEventLoader;
import com.evvalio.sdk.local.api.model.TerminateEndEventLoader;
import com.evvalio.sdk.local.api.model.TextAnnotationLoader;
import com.evvalio.sdk.local.api.model.TimerBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.TimerStartEventLoader;
import com.evvalio.sdk.local.api.model.UserTaskLoader;

/**
 * The class has no fields and declares no constructor. Each method depends only on the loader
 * instance it creates and returns that instance's execute result, with no assertions in this
 * class.
 */
public class ProcessDefLoaderAPIImplTest {

    // 边界事件 无泳池 (定时 信号)
    public String test1_Boundary_No_Pool() {
        // This graph has twelve nodes and ten flows and makes no createPool or createAndUseLane
        // call. Manual task 3 carries two boundary events, keyed 4 and 41, and both of them lead
        // to gateway 6. Gateway 6 then opens two branches, each ending in its own end event.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        // Each setter in this chain returns an object that accepts the next setter. All methods in
        // the class pass the same four values, whatever pool label they use later.
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        // The start event is timer-based in this variant. The horizontal and vertical variants of
        // the same scenario use signal and message starts, so the three methods cover three start
        // loaders on one graph shape.
        processDef.addProcessNode(new TimerStartEventLoader("1", "开始"));
        processDef.addProcessNode(new ExclusiveGatewayLoader("2", "网关1"));
        processDef.addProcessNode(new ManualTaskLoader("3", "任务1"));
        // The third constructor argument is "3", the key of the manual task added just above. The
        // signal boundary event on the next line names the same key, so task 3 ends up with two
        // boundary events, 4 and 41.
        processDef.addProcessNode(new TimerBoundaryInterrputingEventLoader("4", "边界事件", "3"));
        processDef.addProcessNode(new SignalBoundaryInterrputingEventLoader("41", "边界事件", "3"));
        processDef.addProcessNode(new ExclusiveGatewayLoader("5", "网关2"));
        processDef.addProcessNode(new ExclusiveGatewayLoader("6", "网关3"));
        // Three end events close the graph. Key 7 is reached from gateway 5, while 10 and 11 sit
        // at the ends of the two branches that leave gateway 6 through tasks 8 and 9.
        processDef.addProcessNode(new SignalEndEventLoader("7", "结束1"));
        processDef.addProcessNode(new ScriptTaskLoader("8", "任务2"));
        processDef.addProcessNode(new ServiceTaskLoader("9", "任务3"));
        processDef.addProcessNode(new TerminalEndEventLoader("10", "结束2"));
        processDef.addProcessNode(new TerminateEndEventLoader("11", "结束3"));
        // Flows go through the same addProcessNode call as nodes. In this method each flow is
        // added only after all twelve nodes, so every key it names has already been used for a
        // node.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("5")));
        // Each boundary event is the source of its own flow, 4→6 and 41→6. Gateway 6 therefore has
        // two incoming edges, and it is the only route from either boundary event to tasks 8 and
        // 9.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("41"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("7")));
        // Gateway 6 fans out into two edges, 6→8 and 6→9. Each branch then runs to a single end,
        // through 8→10 and 9→11.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("11")));
        // execute is called once, after every node and flow has been added, and its String is
        // passed straight back to the caller.
        return processDef.execute();
    }

    // 边界事件 横向泳池 (信号 错误)
    public String test1_Boundary_H_Pool() {
        // This variant has the same twelve keys and ten edges as the no-pool method, split into
        // two lanes. Lane 1 holds start 1 and gateway 2. Lane 2 holds task 3, both boundary
        // events, gateways 5 and 6, tasks 8 and 9 and all three end events. The start is
        // signal-based here, and boundary 4 is error-based.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");

        // No useVerticalPool call follows, and that is the only call difference from the vertical
        // variant further down. The pool is created before the first lane is opened.
        processDef.createPool("test"); // 创建泳池
        processDef.createAndUseLane("泳道1"); // 创建泳道，创建完后使用这条泳道继续编辑节点

        {// 泳道1节点       
            // Only these two nodes go into the first lane. Edge 2→3 below is therefore the one
            // edge that joins lane 1 to lane 2.
            processDef.addProcessNode(new SignalStartEventLoader("1", "开始"));
            processDef.addProcessNode(new ExclusiveGatewayLoader("2", "网关1"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("泳道2"); // 创建并使用下一条泳道

        {// 泳道2节点    
            processDef.addProcessNode(new ManualTaskLoader("3", "任务1"));
            // The error boundary event names task 3's key as its host argument, in the same
            // position the timer boundary used in the no-pool variant.
            processDef.addProcessNode(new ErrorBoundaryInterrputingEventLoader("4", "边界事件", "3"));
            processDef.addProcessNode(new SignalBoundaryInterrputingEventLoader("41", "边界事件", "3"));
            processDef.addProcessNode(new ExclusiveGatewayLoader("5", "网关2"));
            processDef.addProcessNode(new ExclusiveGatewayLoader("6", "网关3"));
            processDef.addProcessNode(new SignalEndEventLoader("7", "结束1"));
            processDef.addProcessNode(new ScriptTaskLoader("8", "任务2"));
            processDef.addProcessNode(new ServiceTaskLoader("9", "任务3"));
            processDef.addProcessNode(new TerminalEndEventLoader("10", "结束2"));
            processDef.addProcessNode(new TerminateEndEventLoader("11", "结束3"));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        // The remaining nine flows are added with no lane in use, after the last endUseLane. Edge
        // 2→3 runs from the node in lane 1 to the task in lane 2.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("5")));
        // As in the no-pool variant, 4→6 and 41→6 give gateway 6 its two incoming edges. Both
        // start at boundary events hosted by task 3.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("41"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("7")));

        // Both branches out of gateway 6 stay inside lane 2. 6→8→10 ends at the terminal end, and
        // 6→9→11 ends at the terminate end.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("11")));

        // The edges given to the loader match the no-pool variant one for one. Only the pool and
        // lane calls differ.
        return processDef.execute();
    }

    // 边界事件 纵向泳池 (消息 错误 补偿)
    public String test1_Boundary_V_Pool() {
        // This vertical-pool variant uses the same twelve-node, ten-edge graph with different
        // event types. It has a message start, message and compensate boundary events on task 3,
        // and message, error and compensate end events at keys 7, 10 and 11.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("test");
        // useVerticalPool comes right after createPool and before the first createAndUseLane.
        // Every vertical variant in this class uses this same order.
        processDef.useVerticalPool();

        processDef.createAndUseLane("泳道1"); // 创建泳道，创建完后使用这条泳道继续编辑节点

        {// 泳道1节点       
            // Key 1 is now a message start, but the edge 1→2 added inside lane 2 below still names
            // it by the same key.
            processDef.addProcessNode(new MessageStartEventLoader("1", "开始"));
            processDef.addProcessNode(new ExclusiveGatewayLoader("2", "网关1"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("泳道2"); // 创建并使用下一条泳道

        {// 泳道2节点    
            processDef.addProcessNode(new ManualTaskLoader("3", "任务1"));
            processDef.addProcessNode(new MessageBoundaryInterrputingEventLoader("4", "边界事件", "3"));
            // The compensate boundary event reuses key 41 and host key "3". That keeps the flow
            // 41→6 below the same edge as in the other two variants.
            processDef.addProcessNode(new CompensateBoundaryInterrputingEventLoader("41", "边界事件", "3"));
            processDef.addProcessNode(new ExclusiveGatewayLoader("5", "网关2"));
            processDef.addProcessNode(new ExclusiveGatewayLoader("6", "网关3"));
            processDef.addProcessNode(new MessageEndEventLoader("7", "结束1"));
            processDef.addProcessNode(new ScriptTaskLoader("8", "任务2"));
            processDef.addProcessNode(new ServiceTaskLoader("9", "任务3"));
            // Keys 10 and 11 keep their places at the ends of the branches through tasks 8 and 9.
            // Only the end event types differ from the other variants.
            processDef.addProcessNode(new ErrorEndEventLoader("10", "结束2"));
            processDef.addProcessNode(new CompensateEndEventLoader("11", "结束3"));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        // These edges follow the final endUseLane, in the same order as in the horizontal variant.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("41"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("7")));

        // Gateway 6 again splits into the script-task branch 6→8 and the service-task branch 6→9.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("11")));

        // Returns the execute result for the vertical layout of the boundary-event scenario.
        return processDef.execute();
    }

    // 2个任务 无泳池
    public String test2_TwoTask_No_Pool() {
        // This is the smallest case: start 1, tasks 2 and 3 and end 4, all passed through
        // convertId, with no pool. The H and V variants add the same four nodes and the same
        // three flows.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");

        processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "start"));
        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("2"), "task1"));
        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "task2"));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("4"), "end"));

        // The three edges make one chain, 1→2→3→4, with no gateway. Each node has at most one
        // incoming and one outgoing edge, so this graph has no branch or cycle.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        // The result comes from a definition that has neither a pool nor lanes.
        return processDef.execute();
    }

    // 2个任务 横向泳池
    public String test2_TwoTask_H_Pool() {
        // Start 1 and task 2 go in lane1, task 3 and end 4 in lane2. Apart from the pool and
        // lanes, the content matches the no-pool case.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");

        // The pool label here is "test1". The two lanes split the four-node chain in half, so 2→3
        // is the only edge whose endpoints sit in different lanes.
        processDef.createPool("test1"); // 创建泳池

        processDef.createAndUseLane("lane1");

        {// 泳道1节点    
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "start"));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("2"), "task1"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("lane2"); // 创建并使用下一条泳道

        {// 泳道2节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "task2"));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("4"), "end"));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        // This is the edge that crosses from lane1 into lane2. The other two edges stay within one
        // lane each.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));

        // The horizontal two-task layout is returned as execute's String.
        return processDef.execute();
    }

    // 2个任务 纵向泳池
    public String test2_TwoTask_V_Pool() {
        // This is the vertical twin of the two-task case, with the same lanes, keys and edges. Its
        // only extra call is useVerticalPool after createPool.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("test1"); // 创建泳池
        // The vertical switch comes before createAndUseLane, matching the order used in every
        // other vertical variant.
        processDef.useVerticalPool();

        processDef.createAndUseLane("lane1");

        {// 泳道1节点    
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "start"));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("2"), "task1"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("lane2"); // 创建并使用下一条泳道

        {// 泳道2节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "task2"));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("4"), "end"));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        // As in the horizontal method, only 2→3 joins the two lanes.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));

        return processDef.execute();
    }

    //销售任务确认流程 无泳池
    public String test3_SaleSure_No_Pool() {
        // This graph has ten nodes and eleven edges, with no pool. It mixes four gateway kinds:
        // parallel at 2, inclusive at 4, complex at 7 and event-based at 9. Every gateway gets an
        // empty label, while the tasks and events carry text.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            // Parallel gateway 2 is reached first from the start. Later it is the target of two
            // return edges, from gateways 7 and 9.
            processDef.addProcessNode(new ParallelGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "填写"));
            processDef.addProcessNode(new InclusiveGatewayLoader(processDef.convertId("4"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("5"), "结束事件"));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("6"), "审批"));
            // Complex gateway 7 sits between approval task 6 and task 8, and it also has an edge
            // back to gateway 2.
            processDef.addProcessNode(new ComplexGatewayLoader(processDef.convertId("7"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("8"), "签署备案"));
            processDef.addProcessNode(new EventBasedGatewayLoader(processDef.convertId("9"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("10"), "结束事件"));
        }

        {
            // Trace of the edges: 1→2→3→4. Gateway 4 then leads to end 5 or task 6. From there
            // 6→7, and gateway 7 leads on to task 8 or back to 2. Then 8→9, and gateway 9 leads to
            // end 10 or back to 2.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
            // Inclusive gateway 4 has two outgoing edges, to end 5 and to task 6. That is the
            // graph's only exit before the approval step.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));

            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
            // Edges 7→2 and 9→2 point back to parallel gateway 2, so the graph contains cycles.
            // Gateway 2 ends with three incoming edges, from 1, 7 and 9.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("2")));

            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("2")));
        }

        // The no-pool version of the four-gateway scenario is returned from execute.
        return processDef.execute();
    }

    //销售任务确认流程  横向泳池
    public String test3_SaleSure_H_Pool() {
        // This method has the same ten nodes and eleven edges as the no-pool version, spread over
        // three lanes. Keys 1 to 5 go in the first lane, 6 and 7 in the second, and 8 to 10 in the
        // third.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("部门销售任务确认流程"); // 创建泳池

        // The first lane holds the start, the parallel and inclusive gateways, task 3 and the
        // early end 5. That covers everything before the approval task.
        processDef.createAndUseLane("部门主管");

        {// 泳道1节点    
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ParallelGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "填写"));
            processDef.addProcessNode(new InclusiveGatewayLoader(processDef.convertId("4"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("5"), "结束事件"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("分管领导"); // 创建并使用下一条泳道

        {// 泳道2节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("6"), "审批"));
            processDef.addProcessNode(new ComplexGatewayLoader(processDef.convertId("7"), ""));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("HR"); // 创建并使用下一条泳道

        {// 泳道3节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("8"), "签署备案"));
            processDef.addProcessNode(new EventBasedGatewayLoader(processDef.convertId("9"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("10"), "结束事件"));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        // All edges are added after the three lanes are closed. 4→6 and 7→8 each cross into the
        // next lane, and 7→2 and 9→2 cross back to the first lane.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        // Edge 7→2 goes from the second lane back to gateway 2 in the first lane. Edge 9→2, two
        // lines down, does the same from the third lane.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("2")));

        return processDef.execute();
    }

    //销售任务确认流程  纵向泳池
    public String test3_SaleSure_V_Pool() {
        // This vertical layout of the three-lane graph has node and edge lists that match the
        // horizontal method line for line.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("部门销售任务确认流程"); // 创建泳池
        // The order createPool, useVerticalPool, createAndUseLane is the same as in the other
        // vertical variants.
        processDef.useVerticalPool();

        processDef.createAndUseLane("部门主管");

        {// 泳道1节点    
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ParallelGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "填写"));
            processDef.addProcessNode(new InclusiveGatewayLoader(processDef.convertId("4"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("5"), "结束事件"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("分管领导"); // 创建并使用下一条泳道

        {// 泳道2节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("6"), "审批"));
            processDef.addProcessNode(new ComplexGatewayLoader(processDef.convertId("7"), ""));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("HR"); // 创建并使用下一条泳道

        {// 泳道3节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("8"), "签署备案"));
            processDef.addProcessNode(new EventBasedGatewayLoader(processDef.convertId("9"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("10"), "结束事件"));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        // These are the same eleven edges again, including the two returns to gateway 2 from
        // gateways 7 and 9.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("2")));

        return processDef.execute();
    }

    //出差申请流程　无泳池
    public String test4_Applicate_No_Pool() {
        // This graph has seven nodes and seven edges. Exclusive gateways sit at 2, 4 and 6, with
        // one user task on each side of gateway 4, and a single none end at 7.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));

            // Gateway 2 sits between the start and task 3, so a later edge can return to it. In
            // this scenario the only return is 6→2.
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "申请"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("5"), "HR审批"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("6"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("7"), "结束事件"));

        }

        {
            // Trace of the edges: 1→2→3→4→5→6. Gateway 6 has two outgoing edges, 6→7 to the end
            // and 6→2 back before task 3. Gateway 4 has only one outgoing edge, 4→5.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("6")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
            // This return edge is the graph's only cycle: 2→3→4→5→6→2.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("2")));
        }

        // The single-cycle no-pool definition is returned as execute's String.
        return processDef.execute();
    }

    //出差申请流程　横向泳池
    public String test4_Applicate_H_Pool() {
        // The two lanes hold keys 1 to 4 and keys 5 to 7. So 4→5 is the only edge from the first
        // lane to the second, and 6→2 is the only one going back.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("部门销售任务确认流程"); // 创建泳池

        // The first lane's label matches the label of task 3 inside it; the loader receives the
        // two strings separately.
        processDef.createAndUseLane("申请");

        {// 泳道1节点    
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "申请"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("审批"); // 创建并使用下一条泳道

        {// 泳道2节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("5"), "HR审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("6"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("7"), "结束事件"));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        // Edges start after both lanes are closed, in the same order as the no-pool method.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("2")));

        return processDef.execute();
    }

    //出差申请流程　纵向泳池
    public String test4_Applicate_v_Pool() {
        // This is the vertical twin of the horizontal method above, with the same two lanes and
        // the same seven nodes and seven edges.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("部门销售任务确认流程"); // 创建泳池
        processDef.useVerticalPool();

        processDef.createAndUseLane("申请");

        {// 泳道1节点    
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "申请"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("审批"); // 创建并使用下一条泳道

        {// 泳道2节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("5"), "HR审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("6"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("7"), "结束事件"));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        // As in the horizontal version, 4→5 and 6→2 are the only edges that cross lanes.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("2")));

        return processDef.execute();
    }

    //补签申请 纵向泳池
    public String test5_Sign_V_Pool() {
        // This graph has eleven nodes and fourteen edges in four lanes. Exclusive gateways 6, 8
        // and 10 each have an edge back to gateway 2, and gateway 4 can go straight to end 11.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("补签申请"); // 创建泳池
        processDef.useVerticalPool();

        // The first lane holds only the start, gateway 2 and task 3. Every other step sits in a
        // later lane.
        processDef.createAndUseLane("申请");

        {// 泳道1节点    
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "提报申请"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("证明人"); // 创建并使用下一条泳道

        {// 泳道2节点    
            // Task 5 is added before gateway 4 in this lane. The edges below refer to both by key,
            // so the add order inside a lane does not follow the order of the flows.
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("5"), "证明人"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));

        }

        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("审批"); // 创建并使用下一条泳道

        {// 泳道3节点    
            // Gateway 6 opens this lane and receives the edge from task 5 in the previous lane. It
            // then sends its flow either back to gateway 2 or on to task 7.
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("6"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("7"), "审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("8"), ""));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("HR专员"); // 创建并使用下一条泳道

        {// 泳道4节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("9"), "假勤审核"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("10"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("11"), "结束事件"));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        // Trace of the edges: 1→2→3→4. Gateway 4 leads to task 5 or end 11. Then 5→6, and gateway
        // 6 goes back to 2 or on to task 7. Then 7→8, and gateway 8 goes back to 2 or to task 9.
        // Then 9→10, and gateway 10 goes to end 11 or back to 2.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        // End 11 has two incoming edges, this one from gateway 4 and a later one from gateway 10.
        // Because 11 sits in the last lane, this edge spans from the second lane to the fourth.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("11")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("6")));
        // Gateway 2 ends up with four incoming edges, from 1, 6, 8 and 10. Three of these come
        // from gateways in later lanes.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("11")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("2")));

        // The four-lane vertical definition is returned from execute.
        return processDef.execute();
    }

    //补签申请 横向泳池
    public String test5_Sign_H_Pool() {
        // This horizontal version uses the same four lanes, the same node add order and the same
        // fourteen edges as the vertical method above it.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("补签申请"); // 创建泳池

        processDef.createAndUseLane("申请");

        {// 泳道1节点    
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "提报申请"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("证明人"); // 创建并使用下一条泳道

        {// 泳道2节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("5"), "证明人"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));

        }

        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("审批"); // 创建并使用下一条泳道

        {// 泳道3节点    
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("6"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("7"), "审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("8"), ""));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("HR专员"); // 创建并使用下一条泳道

        {// 泳道4节点    
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("9"), "假勤审核"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("10"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("11"), "结束事件"));
        }

        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        // This edge list is identical to the vertical method's list, including both edges into end
        // 11.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("11")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("11")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("2")));

        return processDef.execute();
    }

    //补签申请 无泳池
    public String test5_Sign_NO_Pool() {
        // In this no-pool version the node add order still follows the lane grouping of the pooled
        // methods, including task 5 before gateway 4.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "提报申请"));

            // The blank lines between these node groups mark where the pooled variants call
            // endUseLane and createAndUseLane. No lane call is made here.
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("5"), "证明人"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("6"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("7"), "审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("8"), ""));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("9"), "假勤审核"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("10"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("11"), "结束事件"));
        }

        {
            // The fourteen edges match the pooled variants in content and order.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("11")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("6")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("11")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("2")));
        }

        return processDef.execute();
    }

    //出差申请流程  无泳池
    public String test6_Out_No_Pool() {
        // This graph has fourteen nodes and sixteen edges, with no pool. It has two terminate end
        // events with empty labels, 6 and 9, next to the none end event 13, which receives two
        // edges.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "提报申请"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
            // Key 6 is a terminate end reached only from gateway 4. Task 5 is added further down,
            // so keys are not added in numeric order here.
            processDef.addProcessNode(new TerminateEndEventLoader(processDef.convertId("6"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("7"), "出差申请"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("8"), ""));
            processDef.addProcessNode(new TerminateEndEventLoader(processDef.convertId("9"), ""));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("5"), "领导审批"));
            // Gateway 14 follows task 5 and has two outgoing edges, back to gateway 2 or on to
            // task 7. It also receives the later edge 12→14.
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("14"), ""));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("10"), "领导审阅"));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("11"), "假勤审核"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("12"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("13"), "结束事件"));
        }

        {
            // Trace of the edges: 1→2→3→4. Gateway 4 leads to task 5 or terminate end 6. Then
            // 5→14, and gateway 14 goes back to 2 or on to task 7. Then 7→8, and gateway 8 has
            // three outgoing edges.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("14")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("7")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("10")));
            // Gateway 8's three edges go to task 10, terminate end 9 and task 11, in the order
            // 8→10, 8→9, 8→11.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("11")));
            // Task 10 goes straight to end 13. Task 11 passes through gateway 12 first, so end 13
            // has incoming edges from 10 and 12.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("13")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("11"), processDef.convertId("12")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("13")));
            // Gateway 12 goes back to gateway 14, not to gateway 2. That forms the cycle
            // 14→7→8→11→12→14.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("14")));

        }

        return processDef.execute();
    }

    //出差申请流程  纵向泳池
    public String test6_Out_V_Pool() {
        // There are three lanes. The first holds 1, 2, 3, 4, 6, 7, 8 and 9. The second holds 5, 14
        // and 10. The third holds 11, 12 and 13.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("出差申请流程"); // 创建泳池
        processDef.useVerticalPool();

        processDef.createAndUseLane("申请人");

        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "提报申请"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
            // Both terminate ends stay in the first lane, next to the gateways that reach them
            // through 4→6 and 8→9.
            processDef.addProcessNode(new TerminateEndEventLoader(processDef.convertId("6"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("7"), "出差申请"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("8"), ""));
            processDef.addProcessNode(new TerminateEndEventLoader(processDef.convertId("9"), ""));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("审批"); // 创建并使用下一条泳道

        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("5"), "领导审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("14"), ""));

            // Task 10 is placed in the second lane. So 8→10 crosses from the first lane into the
            // second, and 10→13 crosses on to the third.
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("10"), "领导审阅"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("HR专员"); // 创建并使用下一条泳道

        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("11"), "假勤审核"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("12"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("13"), "结束事件"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        {
            // The sixteen edges match the no-pool version in content and order.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("14")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("7")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("10")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("11")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("13")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("11"), processDef.convertId("12")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("13")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("14")));

        }

        return processDef.execute();
    }

    //出差申请流程  横向泳池
    public String test6_Out_H_Pool() {
        // This method differs from the vertical one above only in not calling useVerticalPool. Its
        // lanes, nodes and edges are the same.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("出差申请流程"); // 创建泳池

        processDef.createAndUseLane("申请人");

        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "提报申请"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
            processDef.addProcessNode(new TerminateEndEventLoader(processDef.convertId("6"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("7"), "出差申请"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("8"), ""));
            processDef.addProcessNode(new TerminateEndEventLoader(processDef.convertId("9"), ""));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("审批"); // 创建并使用下一条泳道

        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("5"), "领导审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("14"), ""));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("10"), "领导审阅"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        processDef.createAndUseLane("HR专员"); // 创建并使用下一条泳道

        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("11"), "假勤审核"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("12"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("13"), "结束事件"));
        }
        processDef.endUseLane(); // 结束编辑这条泳道

        // 连线
        {
            // These are the same sixteen edges as the other two variants, inside a brace block
            // that only groups them visually.
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("5"), processDef.convertId("14")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("2")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("7")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("10")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("11")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("13")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("11"), processDef.convertId("12")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("13")));
            processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("14")));
        }
        return processDef.execute();
    }

    //合同签订流程  无泳池
    public String test7_Message_No_Pool() {
        // This graph has seventeen nodes and twenty edges, with no pool. Exclusive gateways 7, 9,
        // 12 and 14 each have an edge back to gateway 2, and gateways 9 and 14 each have three
        // outgoing edges.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "起草"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("5"), "结束事件"));

        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("13"), "盖章签署"));

        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("14"), "开始事件"));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("15"), "结束事件"));

        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("6"), "主管审批"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("7"), ""));
        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("8"), "商务审批"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("9"), ""));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("10"), "结束事件"));

        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("16"), "合同归档"));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("17"), "结束事件"));

        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("11"), "领导审批"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("12"), ""));

        // Trace of the first part: 1→2→3→4. Gateway 4 leads to task 6 or end 5. Then 6→7, and
        // gateway 7 goes on to task 8 or back to 2. Then 8→9, and gateway 9 goes to end 10, task
        // 11 or back to 2.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        // Gateway 9's three edges are added as 9→10, 9→11 and 9→2. It is the first gateway in this
        // method with more than two exits.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("11")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("2")));
        // Trace of the second part: 11→12. Gateway 12 goes to task 13 or back to 2. Then 13→14,
        // and gateway 14 goes to end 15, back to 2, or to task 16, which ends at 17.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("11"), processDef.convertId("12")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("13")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("14")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("15")));
        // Gateway 2 receives its fifth incoming edge here, after those from 1, 7, 9 and 12.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("16")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("16"), processDef.convertId("17")));

        return processDef.execute();
    }

    //合同签订流程  纵向泳池
    public String test7_Message_V_Pool() {
        // There are four lanes. The first holds 1 to 5 plus 13, 14 and 15. The second holds 6 and
        // 7, the third holds 8, 9, 10, 16 and 17, and the fourth holds 11 and 12.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("合同签订流程");
        processDef.useVerticalPool();

        processDef.createAndUseLane("签订人");
        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "起草"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("5"), "结束事件"));

            // Task 13 sits in the first lane, so the main path runs from the first lane to the
            // second, third and fourth. It then comes back to the first through 12→13 and goes on
            // to the third again through 14→16.
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("13"), "盖章签署"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("14"), "开始事件"));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("15"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("主管");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("6"), "主管审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("7"), ""));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("商务");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("8"), "商务审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("9"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("10"), "结束事件"));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("16"), "合同归档"));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("17"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("领导");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("11"), "领导审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("12"), ""));
        }
        processDef.endUseLane();

        // The edges follow all four endUseLane calls, and the list matches the no-pool version.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("11")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("11"), processDef.convertId("12")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("13")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("14")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("15")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("16")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("16"), processDef.convertId("17")));

        return processDef.execute();
    }

    //合同签订流程  横向泳池
    public String test7_Message_H_Pool() {
        // This horizontal version has the same four lanes and twenty edges as the vertical method
        // above. It has no useVerticalPool call.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("合同签订流程"); // 创建泳池

        processDef.createAndUseLane("签订人");
        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "起草"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("5"), "结束事件"));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("13"), "盖章签署"));

            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("14"), "开始事件"));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("15"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("主管");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("6"), "主管审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("7"), ""));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("商务");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("8"), "商务审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("9"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("10"), "结束事件"));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("16"), "合同归档"));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("17"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("领导");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("11"), "领导审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("12"), ""));
        }
        processDef.endUseLane();

        // The lane-crossing edges are 4→6, 7→8, 9→11, 12→13 and 14→16, plus the four returns to
        // gateway 2 from 7, 9, 12 and 14.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("11")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("11"), processDef.convertId("12")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("13")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("14")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("15")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("14"), processDef.convertId("16")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("16"), processDef.convertId("17")));

        return processDef.execute();
    }

    //流程申请流程  无泳池
    public String test8_borrow_No_Pool() {
        // This graph has twenty-three nodes and twenty-six edges, with no pool. Gateways 7, 10, 13
        // and 17 each lead to an end event, to the next step and back to gateway 2.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "填单"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("5"), "结束事件"));

        // Nodes 19 to 21 are added early, but they are reached only late in the flow, through
        // 17→19.
        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("19"), "打印"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("20"), ""));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("21"), "结束事件"));

        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("6"), "上级主管"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("7"), ""));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("8"), "结束事件"));

        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("9"), "分管领导"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("10"), ""));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("11"), "结束事件"));

        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("12"), "总经理"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("13"), ""));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("14"), "结束事件"));

        // Gateway 15 has one incoming edge, from 13, and one outgoing edge, to task 16.
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("15"), ""));
        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("16"), "财务审批"));
        processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("17"), ""));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("18"), "结束事件"));
        processDef.addProcessNode(new UserTaskLoader(processDef.convertId("22"), "支付"));
        processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("23"), "结束事件"));

        // Trace of the edges: 1→2→3→4. Gateway 4 leads to end 5 or task 6. Then 6→7, and gateway 7
        // goes to end 8, task 9 or back to 2. Then 9→10, and gateway 10 goes to end 11, task 12 or
        // back to 2.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("11")));
        // Gateway 10 repeats gateway 7's three exits one step further on: an end event, the next
        // task, and the edge back to 2.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("12")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("13")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("14")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("2")));
        // Gateway 13 goes to end 14, back to 2, or on through gateway 15 to task 16. Then 16→17.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("15")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("15"), processDef.convertId("16")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("16"), processDef.convertId("17")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("17"), processDef.convertId("18")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("17"), processDef.convertId("2")));
        // Gateway 17 leads to end 18, back to 2, or to task 19. Gateway 2 thus receives edges from
        // 1, 7, 10, 13 and 17.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("17"), processDef.convertId("19")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("19"), processDef.convertId("20")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("20"), processDef.convertId("21")));
        // Gateway 20 has two exits, end 21 or task 22, and task 22 ends at 23. Neither gateway 4
        // nor gateway 20 has an edge back to 2.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("20"), processDef.convertId("22")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("22"), processDef.convertId("23")));

        return processDef.execute();
    }

    //流程申请流程  纵向泳池
    public String test8_borrow_V_Pool() {
        // Four createAndUseLane calls group the nodes. Lane one holds 1 to 5 and 19 to 21. Lane
        // two holds 6 to 8, lane three holds 9 to 14, and lane four holds 15 to 18 plus 22 and 23.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("流程申请流程");
        processDef.useVerticalPool();

        processDef.createAndUseLane("用款人");
        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "填单"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("5"), "结束事件"));

            // These nodes sit in the first lane but are reached from the last lane through 17→19.
            // The path then returns to the last lane through 20→22.
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("19"), "打印"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("20"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("21"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("财务");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("6"), "上级主管"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("7"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("8"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("领导");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("9"), "分管领导"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("10"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("11"), "结束事件"));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("12"), "总经理"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("13"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("14"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("财务");
        {
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("15"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("16"), "财务审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("17"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("18"), "结束事件"));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("22"), "支付"));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("23"), "结束事件"));
        }
        processDef.endUseLane();

        // The twenty-six edges are added after every lane is closed, in the same order as in the
        // no-pool method.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("11")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("12")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("13")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("14")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("15")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("15"), processDef.convertId("16")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("16"), processDef.convertId("17")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("17"), processDef.convertId("18")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("17"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("17"), processDef.convertId("19")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("19"), processDef.convertId("20")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("20"), processDef.convertId("21")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("20"), processDef.convertId("22")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("22"), processDef.convertId("23")));

        return processDef.execute();
    }

    //流程申请流程  横向泳池
    public String test8_borrow_H_Pool() {
        // This horizontal version has the same four lanes, nodes and edges as the vertical method
        // above. It has no useVerticalPool call.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();
        processDef.name("出差申请流程").categoryName("出差").createUser("admin").appId("com.evvalio.apps.xwj");
        processDef.createPool("流程申请流程");

        processDef.createAndUseLane("用款人");
        {
            processDef.addProcessNode(new NoneStartEventLoader(processDef.convertId("1"), "开始事件"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("2"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("3"), "填单"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("4"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("5"), "结束事件"));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("19"), "打印"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("20"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("21"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("财务");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("6"), "上级主管"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("7"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("8"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("领导");
        {
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("9"), "分管领导"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("10"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("11"), "结束事件"));

            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("12"), "总经理"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("13"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("14"), "结束事件"));
        }
        processDef.endUseLane();

        processDef.createAndUseLane("财务");
        {
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("15"), ""));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("16"), "财务审批"));
            processDef.addProcessNode(new ExclusiveGatewayLoader(processDef.convertId("17"), ""));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("18"), "结束事件"));
            processDef.addProcessNode(new UserTaskLoader(processDef.convertId("22"), "支付"));
            processDef.addProcessNode(new NoneEndEventLoader(processDef.convertId("23"), "结束事件"));
        }
        processDef.endUseLane();

        // The edges match both other variants, including the five returns to gateway 2.
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("3"), processDef.convertId("4")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("5")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("4"), processDef.convertId("6")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("6"), processDef.convertId("7")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("8")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("9")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("7"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("11")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("12")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("10"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("12"), processDef.convertId("13")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("14")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("13"), processDef.convertId("15")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("15"), processDef.convertId("16")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("16"), processDef.convertId("17")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("17"), processDef.convertId("18")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("17"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("17"), processDef.convertId("19")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("19"), processDef.convertId("20")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("20"), processDef.convertId("21")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("20"), processDef.convertId("22")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("22"), processDef.convertId("23")));

        // The last scenario's horizontal layout is returned as execute's String.
        return processDef.execute();
    }

}
