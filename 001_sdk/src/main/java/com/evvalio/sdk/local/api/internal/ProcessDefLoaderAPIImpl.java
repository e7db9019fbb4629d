/*
 * Turns process elements registered through a fluent builder into a saved process definition.
 * Setters and addProcessNode only collect settings and loaders, and can group nodes into lanes of
 * a pool opened with createPool and createAndUseLane. execute then checks the structure, lays
 * nodes out on a grid by a depth-first walk from the start events, and renders every node,
 * boundary event, lane, pool and sequence flow into elementsJO from per-type JSON templates. That
 * JSON is converted to BPMN twice: the first pass only picks each exclusive gateway's default
 * flow, which is written back into the JSON, and the second result is validated and saved. Layout
 * state such as idToNode, nodeLocation and the offset counters is shared between the rendering
 * steps, so they must run in the order execute calls them.
 */
package com.evvalio.sdk.local.api.internal;

import com.evvalio.bpms.bpmn.engine.model.def.BusinessRuleTaskModel;
import com.evvalio.bpms.bpmn.engine.model.def.ComplexGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.ConditionItem;
import com.evvalio.bpms.bpmn.engine.model.def.EventBasedGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.ExclusiveGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.InclusiveGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.ParallelGatewayModel;
import com.evvalio.bpms.bpmn.engine.model.def.ReceiveTaskModel;
import com.evvalio.bpms.bpmn.engine.model.def.SendTaskModel;
import com.evvalio.bpms.bpmn.engine.model.def.SequenceFlowModel;
import com.evvalio.bpms.bpmn.engine.model.def.UserTaskModel;
import com.evvalio.bpms.bpmn.modeler.imp.BpmnTemplateHelper;
import com.evvalio.bpms.bpmn.modeler.io.helper.BPMNFile;
import com.evvalio.bpms.bpmn.modeler.io.out.JsonToBpmn;
import com.evvalio.bpms.bpmn.modeler.model.Definitions;
import com.evvalio.bpms.bpmn.modeler.model.node.gateway.Gateway;
import com.evvalio.bpms.bpmn.modeler.model.node.gateway.imp.ExclusiveGateway;
import com.evvalio.bpms.bpmn.modeler.util.AWSPropertiesUtil;
import com.evvalio.bpms.bpmn.modeler.validate.BPMNValidate;
import com.evvalio.bpms.bpmn.modeler.validate.ValidateMessageModel;
import com.evvalio.bpms.commons.mvc.view.ResponseObject;
import com.evvalio.bpms.org.model.UserModel;
import com.evvalio.bpms.server.UserContext;
import com.evvalio.bpms.server.conf.portal.AWSPortalConf;
import com.evvalio.bpms.util.JavascriptEscape;
import com.evvalio.bpms.util.UUIDGener;
import com.evvalio.bpms.util.UtilDate;
import com.evvalio.bpms.util.UtilJson;
import com.evvalio.bpms.util.UtilString;
import com.evvalio.exception.AWSAPIException;
import com.evvalio.exception.AWSForbiddenException;
import com.evvalio.exception.AWSIllegalArgumentException;
import com.evvalio.sdk.local.APIErrorHander;
import com.evvalio.sdk.local.SDK;
import com.evvalio.sdk.local.api.ProcessDefLoaderAPI;
import com.evvalio.sdk.local.api.model.Activity;
import com.evvalio.sdk.local.api.model.BoundaryEventLoader;
import com.evvalio.sdk.local.api.model.BusinessRuleTaskLoader;
import com.evvalio.sdk.local.api.model.CallActivityLoader;
import com.evvalio.sdk.local.api.model.CompensateBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.CompensateEndEventLoader;
import com.evvalio.sdk.local.api.model.CompensateIntermediateThrowingEventLoader;
import com.evvalio.sdk.local.api.model.ComplexGatewayLoader;
import com.evvalio.sdk.local.api.model.EndEventLoader;
import com.evvalio.sdk.local.api.model.ErrorBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.ErrorEndEventLoader;
import com.evvalio.sdk.local.api.model.EventBasedGatewayLoader;
import com.evvalio.sdk.local.api.model.ExclusiveGatewayLoader;
import com.evvalio.sdk.local.api.model.GatewayEventLoader;
import com.evvalio.sdk.local.api.model.InclusiveGatewayLoader;
import com.evvalio.sdk.local.api.model.Lane;
import com.evvalio.sdk.local.api.model.ManualTaskLoader;
import com.evvalio.sdk.local.api.model.MessageBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.MessageEndEventLoader;
import com.evvalio.sdk.local.api.model.MessageIntermediateCatchEventLoader;
import com.evvalio.sdk.local.api.model.MessageIntermediateThrowingEventLoader;
import com.evvalio.sdk.local.api.model.MessageStartEventLoader;
import com.evvalio.sdk.local.api.model.Node;
import com.evvalio.sdk.local.api.model.NoneEndEventLoader;
import com.evvalio.sdk.local.api.model.NoneStartEventLoader;
import com.evvalio.sdk.local.api.model.ParallelGatewayLoader;
import com.evvalio.sdk.local.api.model.Pool;
import com.evvalio.sdk.local.api.model.PoolTypeEnum;
import com.evvalio.sdk.local.api.model.ProcessNodeLoader;
import com.evvalio.sdk.local.api.model.ReceiveTaskLoader;
import com.evvalio.sdk.local.api.model.ScriptTaskLoader;
import com.evvalio.sdk.local.api.model.SendTaskLoader;
import com.evvalio.sdk.local.api.model.SequenceFlow;
import com.evvalio.sdk.local.api.model.SequenceFlowLoader;
import com.evvalio.sdk.local.api.model.ServiceTaskLoader;
import com.evvalio.sdk.local.api.model.SignalBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.SignalEndEventLoader;
import com.evvalio.sdk.local.api.model.SignalIntermediateCatchEventLoader;
import com.evvalio.sdk.local.api.model.SignalIntermediateThrowingEventLoader;
import com.evvalio.sdk.local.api.model.SignalStartEventLoader;
import com.evvalio.sdk.local.api.model.StartEventLoader;
import com.evvalio.sdk.local.api.model.TaskLoader;
import com.evvalio.sdk.local.api.model.TerminalEndEventLoader;
import com.evvalio.sdk.local.api.model.TerminateEndEventLoader;
import com.evvalio.sdk.local.api.model.TextAnnotationLoader;
import com.evvalio.sdk.local.api.model.TimerBoundaryInterrputingEventLoader;
import com.evvalio.sdk.local.api.model.TimerIntermediateCatchEventLoader;
import com.evvalio.sdk.local.api.model.TimerStartEventLoader;
import com.evvalio.sdk.local.api.model.UserTaskLoader;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds all builder input and all intermediate layout output in instance fields, so one instance
 * describes one definition. execute reads the collected loaders and then fills idToNode,
 * nodeLocation, elementsJO and processJson as it goes.
 */
public class ProcessDefLoaderAPIImpl implements ProcessDefLoaderAPI {

    /**
     * Side of a node shape that a flow leaves or enters. getAngle turns it into the angle written
     * to the flow JSON, and getOffsetIndex keeps a separate set of counters for each side.
     */
    private enum DirectionEnum {
        UP, RIGHT, DOWN, LEFT
    }

    /**
     * Where a flow's target cell lies relative to its source cell, as getLocationBetweenElements
     * computes it from nodeLocation. A plain name means the neighbouring cell. The _NN variants
     * mean the same row or column but more than one cell away, where a straight line would cross
     * the nodes in between, so initSequenceFlowJSON draws a broken line around them instead.
     */
    private enum ElementLocationEnum {
        UP, UP_NN, RIGHT_UP, RIGHT, RIGHT_NN, RIGHT_DOWN, DOWN, DOWN_NN, LEFT_DOWN, LEFT, LEFT_NN, LEFT_UP
    }


    private String id;                                                      //唯一id
    private String appId;                                                   //应用id
    /**
     * Passed to the process template by getProcessJson under the categoryName tag.
     */
    private String categoryName = "未分类";                                  //类别,默认为:未分类
    private String processName;                                             //名称
    /**
     * When left empty, execute falls back to processName.
     */
    private String processGroupName;                                        //流程组名称
    /**
     * When left empty, execute falls back to createUser.
     */
    private String processAdministrator;                                    //管理员
    private String extendProperty = "";                                     //扩展属性
    private Timestamp createTime = new Timestamp(System.currentTimeMillis()); //创建时间
    /**
     * execute rejects an empty value. It is also the fallback administrator and is written to the
     * template as processCreateUser.
     */
    private String createUser = "admin";                                    //创建人
    /**
     * When true, execute requires a non-empty defaultInstanceTitle.
     */
    private boolean isQuickStart = false;                                   //快速启动
    private String defaultInstanceTitle = "";                               //实例标题表达式
    private boolean isMobileStart = false;                                  //移动启动
    private boolean isCancelProcess = true;                                 //允许流程撤回
    private boolean isCancelTask = true;                                    //允许环节撤回
    private boolean isTrackForm = true;                                     //绘制表单轨迹
    /**
     * execute accepts only -1, 0 or 1. The value goes both into the process template and into the
     * final process properties.
     */
    private int versionStatus = 0;                                          //版本状态
    /**
     * Passed unchanged to the process template and to the saved properties. No format is checked.
     */
    private String versionNo = "1";                                          //版本号

    /**
     * Horizontal spacing in pixels between layout columns. Without a pool, a node at DFS level 2
     * starts at x = 180 + 150 * 2 = 480. Inside a pool the column position also adds laneMarginX.
     */
    private int intervalX = 150;
    /**
     * Vertical spacing between grid rows; useVerticalPool raises it to 140. Without a pool, the
     * second node placed at a level has its centre at y = 220 + 80 = 300.
     */
    private int intervalY = 80;

    //保存流程中各节点
    private Map<String, ProcessNodeLoader> modelLoaders = new HashMap<>();
    //流程开始事件数组
    private List<ProcessNodeLoader> startEventLoaders = new ArrayList<>();
    //流程结束事件数组
    private List<ProcessNodeLoader> endEventLoaders = new ArrayList<>();
    //顺序流数组
    private List<ProcessNodeLoader> sequenceFlowLoaders = new ArrayList<>();
    //说明
    private List<ProcessNodeLoader> textAnnotationLoaders = new ArrayList<>();
    //边界事件
    private List<ProcessNodeLoader> boundaryLoaders = new ArrayList<>();


    // JSON流程对象
    private JSONObject processJson = null;
    //流程元素json对象
    private JSONObject elementsJO = new JSONObject();
    //流程初始x坐标
    private int startXPosition = 180;
    //流程起始y坐标
    private int startYPosition = 220;
    //泳池标题宽度
    private int poolCharacterWidth = 40;
    //泳道距离左侧版边距离
    private int laneMarginX = 50;
    //泳道距离顶部边距距离
    private int laneMarginY = 80;
    // type:[size_x,size_y]
    private Map<String, int[]> shapeSize = new LinkedHashMap<>();
    //id:node
    private Map<String, Node> idToNode = new LinkedHashMap<>();
    //定义node层次
    private List<List<Node>> nodes_level = new LinkedList<>();
    //已添加Node id
    private Set<String> nodesId = new HashSet<>();
    //流程组id
    private String processGroupId;
    //网关id与默认连线
    private Map<String, String> defaultLineMap = new HashMap<>();
    /**
     * Ids of the flows chosen as an exclusive gateway's default. execute gives each of them a
     * cross-shaped begin arrow in its lineStyle before the second BPMN conversion.
     */
    private Set<String> defaultFlowSet = new HashSet<>();

    /**
     * Comparison operators, searched in this order when a flow's condition is parsed. The
     * two-character ones come first because a search for > would also hit the > inside >=. With
     * the condition days:>=3, checking > first would leave the compare value =3, while this order
     * yields the operator >= and the value 3.
     */
    private List<String> operatorList = new ArrayList<>();
    //带条件的连线id
    private List<String> conditionSeqIdList = new ArrayList<>();
    //流转存在边界的id
    private Map<String, ProcessNodeLoader> SequenceflowWithBoundary = new LinkedHashMap<>();
    /**
     * Maps a task id to the ids of the boundary events attached to it, in the order they were
     * added. checkBoundaryEvents rebuilds it on each execute, and createNodes uses it to spread
     * those events along the task's bottom edge.
     */
    private Map<String, List<String>> activityWithBoundary = new LinkedHashMap<>();

    //当前泳道
    private Lane currentLane;
    /**
     * Null unless createPool was called. When set, createNodes lays nodes out through
     * handlePoolLane, which fails on any placed node that was not added inside a lane.
     */
    private Pool pool;
    private int maxX = Integer.MIN_VALUE;
    private int minX = Integer.MAX_VALUE;
    private int maxY = Integer.MIN_VALUE;
    //人工任务序号
    private int userTaskNo = 0;
    //重要元素与泳道对应关系
    private Map<String, String> nodeLaneMap = new LinkedHashMap<>();
    private Map<String, int[]> laneBoundarySize = new LinkedHashMap<>();
    /**
     * Grid cell of each laid-out node as {W, H}. Without a pool this is the DFS level and the
     * node's index within that level; with a pool it is what handlePoolLane computes.
     * getLocationBetweenElements compares these cells and getOffsetIndex counts per row or column.
     * Boundary events never get an entry.
     */
    private Map<String, int[]> nodeLocation = new HashMap<>();

    //节点连线的偏移
    private int offsetFlowUpDown = 28;
    /**
     * Pixels a broken flow is pushed sideways per offset index when it runs beside nodes;
     * offsetFlowUpDown is the same step for runs above or below. createPool sets both to 10, so
     * pooled diagrams pack their bends more tightly than the 28 used for up and down without a
     * pool.
     */
    private int OffsetFlowLeftRight = 10;


    /**
     * For each side, the offset index already given to a node. The first broken flow leaving a
     * node on a side fixes its index, and every later flow from that node on the same side reuses
     * it.
     */
    Map<String, Integer> upMapping = new HashMap<>();
    Map<String, Integer> downMapping = new HashMap<>();
    Map<String, Integer> rightMapping = new HashMap<>();
    Map<String, Integer> leftMapping = new HashMap<>();
    /**
     * For each side, the highest offset index handed out so far, keyed by grid coordinate from
     * nodeLocation: the row for up and down, the column for left and right. Each further node that
     * needs a detour on that side in the same row or column gets the next number, so the detours
     * do not lie on top of each other.
     */
    Map<Integer, Integer> upIndexMapping = new HashMap<>();
    Map<Integer, Integer> downIndexMapping = new HashMap<>();
    Map<Integer, Integer> leftIndexMapping = new HashMap<>();
    Map<Integer, Integer> rightIndexMapping = new HashMap<>();


    /**
     * Opens a new pool with a generated id; the lane methods and the pool-type methods refuse to
     * run before this. Calling it again replaces the pool and drops the lanes already ended into
     * the old one.
     */
    @Override
    public void createPool(String name) {
        this.pool = new Pool(UUIDGener.getObjectId(), name);
        this.offsetFlowUpDown = 10;
        this.OffsetFlowLeftRight = 10;
    }

    /**
     * Marks the pool vertical and widens its layout: lanes get a 100 px horizontal margin and rows
     * are spaced 140 px apart. These values remain even if useHorizontalPool is called afterwards.
     */
    @Override
    public void useVerticalPool() {
        if (pool == null) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("使用泳道前请先创建泳池！"));
        }
        pool.setType(PoolTypeEnum.VERTICAL);
        this.laneMarginX = 100;
        this.intervalY = 140;
    }

    /**
     * Only switches the pool type; margins and spacing are left as they are.
     */
    @Override
    public void useHorizontalPool() {
        if (pool == null) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("使用泳道前请先创建泳池！"));
        }
        pool.setType(PoolTypeEnum.HORIZONTAL);
    }

    /**
     * Starts a lane that every following addProcessNode call joins until endUseLane. The lane
     * enters the pool only through endUseLane, or through execute for the lane still open. A lane
     * replaced here by a second call without endUseLane in between therefore never reaches the
     * pool.
     */
    @Override
    public void createAndUseLane(String name) {
        if (pool == null) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("使用泳道前请先创建泳池！"));
        }
        currentLane = new Lane(UUIDGener.getObjectId(), name);
        int[] size = new int[]{Integer.MIN_VALUE, Integer.MAX_VALUE};
        laneBoundarySize.put(currentLane.getId(), size);
    }

    /**
     * Adds the current lane to the pool and stops assigning new elements to any lane. With a pool,
     * a node that is added after this outside a later lane and is reached from a start event makes
     * execute fail in handlePoolLane.
     */
    @Override
    public void endUseLane() {
        pool.addLane(currentLane);
        currentLane = null;
    }

    /**
     * Fills the size table. Its keys are the type strings getTypeOfNodeLoader returns, which also
     * name the JSON templates. Events are 40 x 40, tasks, call activities and text annotations 100
     * x 70, and gateways 50 x 50. DFS reads the height to centre each node on its row, and flows
     * use width and height to find edge midpoints.
     */
    public ProcessDefLoaderAPIImpl() {
        shapeSize.put("event", new int[]{40, 40});          //事件
        shapeSize.put("start", new int[]{40, 40});          //开始事件
        shapeSize.put("timer-start", new int[]{40, 40});    //定时器启动
        shapeSize.put("signal-start", new int[]{40, 40});   //信号启动
        shapeSize.put("message-start", new int[]{40, 40});  //消息事件
        shapeSize.put("end", new int[]{40, 40});            //结束事件
        shapeSize.put("terminate-end", new int[]{40, 40});  //终止结束
        shapeSize.put("terminal-end", new int[]{40, 40});   //中断结束
        shapeSize.put("signal-end", new int[]{40, 40});     //信号结束
        shapeSize.put("error-end", new int[]{40, 40});      //错误结束
        shapeSize.put("compensate-end", new int[]{40, 40}); //补偿结束
        shapeSize.put("message-end", new int[]{40, 40});    //消息结束
        shapeSize.put("task", new int[]{100, 70});          //环节
        shapeSize.put("user-task", new int[]{100, 70});     //具体环节类型
        shapeSize.put("sequential-multiple-user-task", new int[]{100, 70}); //串行多实例
        shapeSize.put("parallel-multiple-user-task", new int[]{100, 70});   //并行多实例
        shapeSize.put("service-task", new int[]{100, 70});
        shapeSize.put("script-task", new int[]{100, 70});
        shapeSize.put("manual-task", new int[]{100, 70});
        shapeSize.put("send-task", new int[]{100, 70});
        shapeSize.put("receive-task", new int[]{100, 70});
        shapeSize.put("business-rule-task", new int[]{100, 70});
        shapeSize.put("call-activity", new int[]{100, 70});
        shapeSize.put("intermediate-event", new int[]{40, 40});                     //中间事件
        shapeSize.put("timer-intermediate-catch-event", new int[]{40, 40});         //中间定时器启动
        shapeSize.put("signal-intermediate-catch-event", new int[]{40, 40});        //中间信号启动
        shapeSize.put("message-intermediate-catch-event", new int[]{40, 40});       //中间信息启动
        shapeSize.put("message-intermediate-throwing-event", new int[]{40, 40});    //消息抛出事件
        shapeSize.put("signal-intermediate-throwing-event", new int[]{40, 40});     //信号抛出事件
        shapeSize.put("compensate-intermediate-throwing-event", new int[]{40, 40}); //补偿抛出事件
        shapeSize.put("boundary-task", new int[]{40, 40});                          //边界事件
        shapeSize.put("timer-boundary-interrputing-event", new int[]{40, 40});
        shapeSize.put("signal-boundary-interrputing-event", new int[]{40, 40});
        shapeSize.put("message-boundary-interrputing-event", new int[]{40, 40});
        shapeSize.put("compensate-boundary-interrputing-event", new int[]{40, 40});
        shapeSize.put("error-boundary-interrputing-event", new int[]{40, 40});
        shapeSize.put("gateway", new int[]{50, 50});
        shapeSize.put("exclusive-gateway", new int[]{50, 50});
        shapeSize.put("parallel-gateway", new int[]{50, 50});
        shapeSize.put("complex-gateway", new int[]{50, 50});
        shapeSize.put("eventbased-gateway", new int[]{50, 50});
        shapeSize.put("inclusive-gateway", new int[]{50, 50});
        shapeSize.put("text-annotation", new int[]{100, 70});
        // Group id used only in the process template. execute writes a separately generated group
        // id into the saved process properties.
        this.processGroupId = UUIDGener.getObjectId();

        //条件比较运算符
        operatorList.add(">=");
        operatorList.add("<=");
        operatorList.add(">");
        operatorList.add("=");
        operatorList.add("<");
    }

    /**
     * This setter and those below only store the value and return this for chaining. Defaults,
     * format checks and required-field checks all happen in execute.
     */
    @Override
    public ProcessDefLoaderAPI versionNo(String versionNo) {
        this.versionNo = versionNo;
        return this;
    }

    /**
     * execute passes this through convertId, so an empty id is replaced by a generated one and a
     * short id is padded into the obj_ form.
     */
    @Override
    public ProcessDefLoaderAPI id(String id) {
        this.id = id;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI appId(String appId) {
        this.appId = appId;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI categoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI name(String processName) {
        this.processName = processName;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI processGroupName(String processGroupName) {
        this.processGroupName = processGroupName;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI processAdministrator(String processAdministrator) {
        this.processAdministrator = processAdministrator;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI extendProperty(String extendProperty) {
        this.extendProperty = extendProperty;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI createTime(Timestamp createTime) {
        this.createTime = createTime;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI createUser(String createUser) {
        this.createUser = createUser;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI isQuickStart(boolean isQuickStart) {
        this.isQuickStart = isQuickStart;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI defaultInstanceTitle(String defaultInstanceTitle) {
        this.defaultInstanceTitle = defaultInstanceTitle;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI isMobileStart(boolean isMobileStart) {
        this.isMobileStart = isMobileStart;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI isCancelProcess(boolean isCancelProcess) {
        this.isCancelProcess = isCancelProcess;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI isCancelTask(boolean isCancelTask) {
        this.isCancelTask = isCancelTask;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI isTrackForm(boolean isTrackForm) {
        this.isTrackForm = isTrackForm;
        return this;
    }

    @Override
    public ProcessDefLoaderAPI versionStatus(int versionStatus) {
        this.versionStatus = versionStatus;
        return this;
    }

    /**
     * Registers an element by id. It rejects a duplicate id of any kind, flows included, and
     * rejects lanes and pools, which only the lane and pool methods may create. The instanceof
     * chain files each loader into at most one category list, tested in this order. Tasks and
     * gateways go into no list and are found later by scanning modelLoaders.
     */
    @Override
    public ProcessDefLoaderAPI addProcessNode(ProcessNodeLoader modelLoader) {
        if (modelLoaders.containsKey(modelLoader.getId())) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("该Id已存在!Id:" + modelLoader.getId() + ",name:" + modelLoader.getName()));
        }
        if (modelLoader instanceof Lane || modelLoader instanceof Pool) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("不允许通过addProcessNode方法添加泳道或者泳池元素！"));
        }

        modelLoaders.put(modelLoader.getId(), modelLoader);
        // Flows and boundary events added while a lane is open also become lane elements and
        // appear among that lane's children in createLaneJson. handlePoolLane skips them when it
        // places nodes.
        if (currentLane != null) {
            this.currentLane.addElements(modelLoader);
            nodeLaneMap.put(modelLoader.getId(), this.currentLane.getId());
        }
        if (modelLoader instanceof StartEventLoader) {
            startEventLoaders.add(modelLoader);
        } else if (modelLoader instanceof EndEventLoader) {
            endEventLoaders.add(modelLoader);
        } else if (modelLoader instanceof SequenceFlowLoader) {
            sequenceFlowLoaders.add(modelLoader);
        } else if (modelLoader instanceof TextAnnotationLoader) {
            textAnnotationLoaders.add(modelLoader);
        } else if (modelLoader instanceof BoundaryEventLoader) {
            boundaryLoaders.add(modelLoader);
        }
        return this;
    }

    /**
     * Renders one sequence flow into elementsJO. Both ends must already be in idToNode, and both
     * also need a nodeLocation cell unless the source is a boundary event; that is why createNodes
     * calls this only after every node and boundary event is placed. startPoint and endPoint are
     * where the line touches the two shapes. fromPoint and toPoint are the bend points a broken
     * line passes through, and equal the touch points for a straight line.
     */
    private void initSequenceFlowJSON(SequenceFlowLoader sf) {
        String fromId = sf.getSourceRef();
        String toId = sf.getTargetRef();
        String newId = sf.getId();
        Node startNode = idToNode.get(fromId);
        Node toNode = idToNode.get(toId);
        Map<String, Object> tags = new HashMap<>();
        tags.put("uuid", newId);    //根元素id
        tags.put("title", sf.getName());    //标题
        tags.put("lineStyle", "solid");
        tags.put("endArrowStyle", "solidArrow");
        ProcessNodeLoader targetNode = modelLoaders.get(toId);
        // A flow that ends on a text annotation is drawn as a dotted line with no arrow head.
        if (targetNode instanceof TextAnnotationLoader) {
            tags.put("lineStyle", "dot");
            tags.put("endArrowStyle", "none");
        }

        tags.put("fromId", fromId);
        int fromX = startNode.getX();
        int fromY = startNode.getY();
        tags.put("fromX", fromX);
        tags.put("fromY", fromY);
        tags.put("toId", toId);
        int toX = toNode.getX();
        int toY = toNode.getY();
        tags.put("toX", toX);
        tags.put("toY", toY);

        int startPointX = 0;
        int startPointY = 0;
        int endPointX = 0;
        int endPointY = 0;
        int fromPointX = 0;
        int fromPointY = 0;
        int toPointX = 0;
        int toPointY = 0;

        // Defaults kept by the boundary branch. fromAngle is, up to rounding, what getAngle gives
        // for RIGHT, and toAngle is the 0 it gives for LEFT.
        double fromAngle = 3.1415927;
        double toAngle = 0;
        String linkerType = "normal";
        // Tested first because boundary events have no grid cell to compare. The line leaves the
        // middle of the boundary shape's bottom edge and ends at the middle of the target's left
        // edge.
        if (startNode.getType().contains("boundary")) {
            startPointX = startNode.getX() + startNode.getSizeX() / 2;
            startPointY = startNode.getY() + startNode.getSizeY();
            endPointX = toX;
            endPointY = toY + toNode.getSizeY() / 2;
            fromPointX = startPointX;
            fromPointY = startPointY;
            toPointX = endPointX;
            toPointY = endPointY;
        } else if (ElementLocationEnum.RIGHT.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.RIGHT);
            toAngle = getAngle(DirectionEnum.LEFT);
            linkerType = "normal";
            int[] start = getRightPoint(startNode);
            int[] end = getLeftPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            fromPointX = startPointX;
            fromPointY = startPointY;
            toPointX = endPointX;
            toPointY = endPointY;
        } else if (ElementLocationEnum.RIGHT_NN.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.UP);
            toAngle = getAngle(DirectionEnum.UP);
            linkerType = "broken";
            int[] start = getPoint(startNode, DirectionEnum.UP);
            int[] end = getPoint(toNode, DirectionEnum.UP);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            int offsetIndex = getOffsetIndex(startNode, DirectionEnum.UP);
            fromPointX = startPointX;
            fromPointY = startPointY - offsetIndex * offsetFlowUpDown;
            toPointX = endPointX;
            toPointY = endPointY - offsetIndex * offsetFlowUpDown;
        } else if (ElementLocationEnum.RIGHT_DOWN.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.RIGHT);
            toAngle = getAngle(DirectionEnum.LEFT);
            linkerType = "broken";
            int[] start = getRightPoint(startNode);
            int[] end = getLeftPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            int offsetIndex = getOffsetIndex(startNode, DirectionEnum.RIGHT);

            fromPointX = startPointX + offsetIndex * OffsetFlowLeftRight;
            fromPointY = startPointY;
            toPointX = fromPointX;
            toPointY = endPointY;


        } else if (ElementLocationEnum.LEFT.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.LEFT);
            toAngle = getAngle(DirectionEnum.RIGHT);
            linkerType = "normal";
            int[] start = getLeftPoint(startNode);
            int[] end = getRightPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            fromPointX = startPointX;
            fromPointY = startPointY;
            toPointX = endPointX;
            toPointY = endPointY;
        } else if (ElementLocationEnum.LEFT_NN.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.DOWN);
            toAngle = getAngle(DirectionEnum.DOWN);
            linkerType = "broken";
            int[] start = getDownPoint(startNode);
            int[] end = getDownPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            int offsetIndex = getOffsetIndex(startNode, DirectionEnum.DOWN);
            fromPointX = startPointX;
            fromPointY = startPointY + offsetIndex * offsetFlowUpDown;
            toPointX = endPointX;
            toPointY = endPointY + offsetIndex * offsetFlowUpDown;
        } else if (ElementLocationEnum.LEFT_UP.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.DOWN);
            toAngle = getAngle(DirectionEnum.DOWN);
            linkerType = "broken";
            int[] start = getDownPoint(startNode);
            int[] end = getDownPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            int offsetIndex = getOffsetIndex(startNode, DirectionEnum.DOWN);
            fromPointX = startPointX;
            fromPointY = startPointY + offsetIndex * offsetFlowUpDown;
            toPointX = endPointX;
            toPointY = fromPointY;
        } else if (ElementLocationEnum.UP.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.UP);
            toAngle = getAngle(DirectionEnum.DOWN);
            linkerType = "normal";
            int[] start = getPoint(startNode, DirectionEnum.UP);
            int[] end = getDownPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            fromPointX = startPointX;
            fromPointY = startPointY;
            toPointX = endPointX;
            toPointY = endPointY;
        } else if (ElementLocationEnum.UP_NN.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.LEFT);
            toAngle = getAngle(DirectionEnum.LEFT);
            linkerType = "broken";
            int[] start = getLeftPoint(startNode);
            int[] end = getLeftPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            int offsetIndex = getOffsetIndex(startNode, DirectionEnum.LEFT);
            fromPointX = startPointX - offsetIndex * OffsetFlowLeftRight;
            fromPointY = startPointY;
            toPointX = endPointX - offsetIndex * OffsetFlowLeftRight;
            toPointY = endPointY;
        } else if (ElementLocationEnum.RIGHT_UP.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.RIGHT);
            toAngle = getAngle(DirectionEnum.LEFT);
            linkerType = "broken";
            int[] start = getRightPoint(startNode);
            int[] end = getLeftPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            int offsetIndex = getOffsetIndex(startNode, DirectionEnum.RIGHT);
            fromPointX = startPointX + offsetIndex * OffsetFlowLeftRight;
            fromPointY = startPointY;
            toPointX = fromPointX;
            toPointY = endPointY;
        } else if (ElementLocationEnum.DOWN.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.DOWN);
            toAngle = getAngle(DirectionEnum.UP);
            linkerType = "normal";
            int[] start = getDownPoint(startNode);
            int[] end = getUpPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            fromPointX = startPointX;
            fromPointY = startPointY;
            toPointX = endPointX;
            toPointY = endPointY;
        } else if (ElementLocationEnum.DOWN_NN.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.RIGHT);
            toAngle = getAngle(DirectionEnum.RIGHT);
            linkerType = "broken";
            int[] start = getRightPoint(startNode);
            int[] end = getRightPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            int offsetIndex = getOffsetIndex(startNode, DirectionEnum.RIGHT);
            fromPointX = startPointX + offsetIndex * OffsetFlowLeftRight;
            fromPointY = startPointY;
            toPointX = fromPointX;
            toPointY = endPointY;

        } else if (ElementLocationEnum.LEFT_DOWN.equals(getLocationBetweenElements(startNode, toNode))) {
            fromAngle = getAngle(DirectionEnum.DOWN);
            toAngle = getAngle(DirectionEnum.UP);
            linkerType = "broken";
            int[] start = getDownPoint(startNode);
            int[] end = getUpPoint(toNode);
            startPointX = start[0];
            startPointY = start[1];
            endPointX = end[0];
            endPointY = end[1];
            int offsetIndex = getOffsetIndex(startNode, DirectionEnum.DOWN);
            fromPointX = startPointX;
            fromPointY = startPointY + offsetIndex * offsetFlowUpDown;
            toPointX = endPointX;
            toPointY = fromPointY;
        }

        tags.put("linkerType", linkerType);
        tags.put("fromAngle", fromAngle);
        tags.put("toAngle", toAngle);
        tags.put("fromPointX", fromPointX);
        tags.put("fromPointY", fromPointY);
        tags.put("toPointX", toPointX);
        tags.put("toPointY", toPointY);
        tags.put("startPointX", startPointX);
        tags.put("startPointY", startPointY);
        tags.put("endPointX", endPointX);
        tags.put("endPointY", endPointY);


        //获取配置相应属性
        Map<String, Object> param = new HashMap<>();
        // The flow loader is passed in param. getAWSProperties also parses a condition from the
        // flow's name, which may add a process variable to processJson and marks the flow as
        // conditional for the gateway defaults chosen in execute.
        param.put(newId, sf);
        String awsProperties = this.getAWSProperties(newId, "linker", param);
        tags.put("AWSProperties", awsProperties);

        //JSON流程文件属性
        String json = this.getComponentJsonStrFromTemplate("sequenceflow", tags);
        // Stored under the flow id, so a second render of the same flow replaces the first.
        elementsJO.put(newId, JSON.parseObject(json));
    }

    /**
     * Classifies the target's cell against the source's. Cells are {W, H} from nodeLocation, and a
     * smaller H means higher up. The checks run top to bottom and the first match wins. Example:
     * source {1, 0} and target {3, 0} share a row two columns apart, giving RIGHT_NN.
     */
    private ElementLocationEnum getLocationBetweenElements(Node start, Node end) {
        int startW = nodeLocation.get(start.getId())[0];
        int startH = nodeLocation.get(start.getId())[1];
        int endW = nodeLocation.get(end.getId())[0];
        int endH = nodeLocation.get(end.getId())[1];
        if (startW == endW && 1 == startH - endH) {
            return ElementLocationEnum.UP;
        } else if (startW == endW && 1 < startH - endH) {
            return ElementLocationEnum.UP_NN;
        } else if (startW < endW && startH > endH) {
            return ElementLocationEnum.RIGHT_UP;

        } else if (startH == endH && 1 == endW - startW) {
            return ElementLocationEnum.RIGHT;
        } else if (startH == endH && 1 < endW - startW) {
            return ElementLocationEnum.RIGHT_NN;
        } else if (startW < endW && startH < endH) {
            return ElementLocationEnum.RIGHT_DOWN;
        } else if (startW == endW && 1 == endH - startH) {
            return ElementLocationEnum.DOWN;
        } else if (startW == endW && 1 < endH - startH) {
            return ElementLocationEnum.DOWN_NN;
        } else if (startW > endW && startH < endH) {
            return ElementLocationEnum.LEFT_DOWN;
        } else if (1 == startW - endW && startH == endH) {
            return ElementLocationEnum.LEFT;
        } else if (1 < startW - endW && startH == endH) {
            return ElementLocationEnum.LEFT_NN;
        } else {
            // Reached when the target is both left of and above the source, or when it has the
            // same cell, which none of the earlier checks accept.
            return ElementLocationEnum.LEFT_UP;
        }
    }

    /**
     * Only UP is handled; any other direction yields {0, 0}. The callers here pass only UP, which
     * gives the same point as getUpPoint.
     */
    private int[] getPoint(Node node, DirectionEnum direction) {
        int x = 0;
        int y = 0;
        if (direction.equals(DirectionEnum.UP)) {
            x = node.getX() + node.getSizeX() / 2;
            y = node.getY();
        }
        return new int[]{x, y};
    }

    /**
     * This and the three helpers below return the midpoint of one edge from the node's top-left
     * corner and size. For a 100 x 70 task at (480, 185), the up point is (530, 185), the down
     * point (530, 255), the left point (480, 220) and the right point (580, 220).
     */
    private int[] getUpPoint(Node node) {
        int x = node.getX() + node.getSizeX() / 2;
        int y = node.getY();
        return new int[]{x, y};
    }

    private int[] getDownPoint(Node node) {
        int x = node.getX() + node.getSizeX() / 2;
        int y = node.getY() + node.getSizeY();
        return new int[]{x, y};
    }

    private int[] getLeftPoint(Node node) {
        int x = node.getX();
        int y = node.getY() + node.getSizeY() / 2;
        return new int[]{x, y};
    }

    private int[] getRightPoint(Node node) {
        int x = node.getX() + node.getSizeX();
        int y = node.getY() + node.getSizeY() / 2;
        return new int[]{x, y};
    }

    /**
     * Maps a side to the angle stored on the flow as factor * 1.57079635: LEFT gives 0, UP one
     * step, RIGHT two and DOWN three.
     */
    private double getAngle(DirectionEnum direction) {
        int factor = 0;
        if (direction.equals(DirectionEnum.UP)) {
            factor = 1;
        } else if (direction.equals(DirectionEnum.RIGHT)) {
            factor = 2;
        } else if (direction.equals(DirectionEnum.DOWN)) {
            factor = 3;
        }
        return 1.57079635 * factor;
    }

    /**
     * Returns the detour index for broken flows leaving a node on the given side, counted per row
     * for UP and DOWN and per column for LEFT and RIGHT. Example without a pool: the first node in
     * row 0 that needs an UP detour gets 1 and the next node in row 0 gets 2. Their runs then sit
     * 28 and 56 px above their top edges.
     */
    private int getOffsetIndex(Node node, DirectionEnum direction) {
        Map<String, Integer> mapping = null;
        Map<Integer, Integer> indexMapping = null;
        int reference = nodeLocation.get(node.getId())[1];
        //默认为下方
        mapping = downMapping;
        indexMapping = downIndexMapping;
        if (DirectionEnum.RIGHT.equals(direction)) {
            mapping = rightMapping;
            indexMapping = rightIndexMapping;
            reference = nodeLocation.get(node.getId())[0];
        } else if (DirectionEnum.LEFT.equals(direction)) {
            mapping = leftMapping;
            indexMapping = leftIndexMapping;
            reference = nodeLocation.get(node.getId())[0];
        } else if (DirectionEnum.UP.equals(direction)) {
            mapping = upMapping;
            indexMapping = upIndexMapping;
        }
        // Reusing a node's index keeps every flow leaving that node on this side on one shared
        // run.
        if (mapping.containsKey(node.getId())) {
            return mapping.get(node.getId());
        }
        // The first index for a row or column is 1, not 0, so even the first detour is offset from
        // the shape.
        if (indexMapping.containsKey(reference)) {
            int offsetIndex = indexMapping.get(reference);
            offsetIndex++;
            indexMapping.put(reference, offsetIndex);
            mapping.put(node.getId(), offsetIndex);
            return offsetIndex;
        } else {
            indexMapping.put(reference, 1);
            mapping.put(node.getId(), 1);
            return 1;
        }
    }

    /**
     * Chooses the side midpoint of a gateway-sized box at (startX, startY) that lies nearest to
     * (toX, toY). Example: box at (0, 0), target (100, 25). The right point (50, 25) is 2500 away
     * in squared units and the top point (25, 0) is 6250 away, so the right point wins. On a tie
     * the earlier of top, down, left and right is kept.
     */
    private int[] suitPointGateway(int startX, int startY, int toX, int toY) {
        int width = shapeSize.get("gateway")[0];
        int height = shapeSize.get("gateway")[1];
        int[] top = new int[]{startX + width / 2, startY};
        int[] down = new int[]{startX + width / 2, startY + height};
        int[] left = new int[]{startX, startY + height / 2};
        int[] right = new int[]{startX + width, startY + height / 2};
        int shortestDistance = Integer.MAX_VALUE;
        int[] point = new int[2];
        int[] target = new int[]{toX, toY};
        for (int[] v : Arrays.asList(top, down, left, right)) {
            int distance = euclideanDistance(target, v);
            if (distance < shortestDistance) {
                point = v;
                shortestDistance = distance;
            }
        }
        return point;

    }

    /**
     * Returns the squared distance cast to int. Comparing squares orders points the same way as
     * comparing distances, so no square root is needed.
     */
    private int euclideanDistance(int[] point1, int[] point2) {
        return (int) (Math.pow(point1[0] - point2[0], 2) + Math.pow(point1[1] - point2[1], 2));
    }

    /**
     * Builds the escaped AWSProperties string for a user task or a sequence flow; any other
     * bpmnType gets an empty string. A flow condition parsed here writes into processJson and
     * conditionSeqIdList, so processJson must already be built when flows are rendered.
     */
    private String getAWSProperties(String newId, String bpmnType, Map<String, Object> param) {
        JSONObject awsProperties;
        UserContext uc = null;
        if (bpmnType.equals("userTask")) {
            UserTaskModel utm = new UserTaskModel(newId);
            Activity activity = null;
            JSONObject routeTxt = new JSONObject();
            // PushNodeIntoElement passes null here, so on that path routeTxt stays an empty
            // object. With a param, the Activity's destination user name becomes a fixed-users
            // route, and an empty name falls back to a process-variable expression.
            if (param != null) {
                activity = (Activity) (param.get(newId));
                routeTxt = utm.getRouteJSONObject();
                routeTxt.put("routeType", "com.evvalio.bpms.commons.performer.impl.user.FixUsers");
                String userName = activity.getDest().getString("UserName");
                try {
                    if (!UtilString.isEmpty(userName)) {
                        UserModel userModel = SDK.getORGAPI().getUser(userName);
                        if (userModel == null) {
                            SDK.getORGAPI().createUser(uc.getDepartmentModel().getId(), userName, userName, uc.getRoleModel().getId(), "",
                                    AWSPortalConf.getSecurityPwdDefault(), false, "", "", "", "", "", "", "");
                        }
                    } else {
                        userName = "@processvar(participantVar)";
                    }
                } catch (AWSAPIException e) {
                    e.printStackTrace();
                }
                routeTxt.put("uids", userName);
            }
            awsProperties = AWSPropertiesUtil.getAWSProperties(bpmnType, utm);
            awsProperties.put("humanPerformerId", UUIDGener.getObjectId());
            JSONObject humanPerformer = new JSONObject();
            // Every user task gets a fixed human-performer entry with an empty formal expression,
            // together with a freshly generated humanPerformerId.
            humanPerformer.put("id", "obj_9d7d2675c4b4459f9cc101be836a990d");
            humanPerformer.put("name", "账户/任意指定");
            JSONObject resourceAssignmentExpressionModel = new JSONObject();
            resourceAssignmentExpressionModel.put("formalExpression", "");
            humanPerformer.put("resourceAssignmentExpressionModel", resourceAssignmentExpressionModel);
            awsProperties.put("humanPerformer", humanPerformer);
            awsProperties.put("routeTxt", routeTxt);
            // Escaped before being placed into template tags. execute unescapes such values before
            // it edits them and escapes them again afterwards.
            return JavascriptEscape.escape(awsProperties.toString());
        } else if (bpmnType.equals("linker")) {
            SequenceFlowModel sequenceFlowModel = new SequenceFlowModel(newId);
            SequenceFlow sequenceFlow = null;
            if (param != null) {
                // The flow is looked up again by id so that its current sourceRef and targetRef
                // are used. The endpoint nodes are copied into fresh Node objects for the
                // SequenceFlow model.
                SequenceFlowLoader tempSequence = (SequenceFlowLoader) (modelLoaders.get(newId));
                String fromId = tempSequence.getSourceRef();
                String toId = tempSequence.getTargetRef();
                Node startNode = idToNode.get(fromId);
                Node toNode = idToNode.get(toId);
                Node sNode = new Node(startNode.getId(), startNode.getName(), startNode.getX(), startNode.getY(),
                        startNode.getTemplateId(), startNode.getType());

                Node tNode = new Node(toNode.getId(), toNode.getName(), toNode.getX(), toNode.getY(),
                        toNode.getTemplateId(), toNode.getType());

                sequenceFlow = new SequenceFlow(tempSequence.getName(), sNode, tNode);

                // Only a named flow can carry a condition. The name is handed to SequenceFlow, and
                // processTemplateName and conditionValue are what that class derives from it.
                if (!UtilString.isEmpty(sequenceFlow.getTitle())) {
                    String processTemplateName = sequenceFlow.getProcessTemplateName();
                    if (processTemplateName != null) {
                        List<ConditionItem> conditionItems = sequenceFlowModel.getConditionItem();
                        ConditionItem conditionItem = new ConditionItem();
                        String conditionValue = sequenceFlow.getConditionValue();
                        String operator = "";
                        //判断条件是否为流程步骤
                        boolean isStepCondition = false;
                        // The operator is looked for in processTemplateName first. Only if none is
                        // found there is conditionValue searched, and a match in conditionValue
                        // marks the condition as a step condition, which also registers a process
                        // variable below.
                        for (String tmpOperator : operatorList) {
                            if (processTemplateName.indexOf(tmpOperator) != -1) {
                                operator = tmpOperator;
                                break;
                            }
                        }
                        if ("".equals(operator)) {
                            for (String tmpOperator : operatorList) {
                                if (conditionValue.indexOf(tmpOperator) != -1) {
                                    operator = tmpOperator;
                                    isStepCondition = true;
                                    break;
                                }
                            }
                        }
                        //当没有包含操作符，默认等于即=
                        if ("".equals(operator)) {
                            operator = "=";
                        }
                        // The variable name is the text before the first colon, or the whole value
                        // if there is none. The compare value is the text after the first
                        // occurrence of the operator, minus one trailing &. Example: days:>=3&
                        // gives the operator >=, the variable days and the value 3.
                        String variableName = conditionValue.contains(":")
                                ? conditionValue.substring(0, conditionValue.indexOf(":")) : conditionValue;
                        String compareValue = conditionValue.endsWith("&")
                                ? conditionValue.substring(conditionValue.indexOf(operator) + operator.length(),
                                conditionValue.length() - "&".length())
                                : conditionValue.substring(conditionValue.indexOf(operator) + operator.length());
                        // A compare value that Integer.parseInt accepts, such as 3, types the new
                        // variable as Number. Anything else, including 3.5 or a number beyond int
                        // range, makes it String. The variable is appended to processJson's
                        // processProperties.processVars with an empty default value.
                        if (isStepCondition) {
                            boolean isIntType = false;
                            try {
                                Integer.parseInt(compareValue);
                                isIntType = true;
                            } catch (NumberFormatException e) {
                            }

                            JSONObject processVarJO = new JSONObject();
                            processVarJO.put("defaultValue", "");
                            processVarJO.put("variableName", variableName);
                            if (isIntType) {
                                processVarJO.put("variableType", "Number");
                            } else {
                                processVarJO.put("variableType", "String");
                            }

                            JSONObject processProperties = processJson.getJSONObject("processProperties");
                            JSONArray processVars = processProperties.getJSONArray("processVars");
                            processVars.add(processVarJO);
                            processProperties.put("processVars", processVars);
                        }
                        conditionItem.setItemName(variableName);
                        conditionItem.setCompareType(operator);
                        conditionItem.setCompareValue(compareValue);
                        conditionItem.setContextScope("PROCESS_VAR");
                        conditionItem.setResourceSet("PROCESS_VAR");
                        conditionItem.setGroup("group1");
                        conditionItem.setGroupOrderIndex(1);
                        // Every parsed condition is put in group1 at order 1 and scoped to process
                        // variables. The flow id is listed so that execute never picks this flow
                        // as the default of a gateway with several outgoing flows.
                        conditionItems.add(conditionItem);
                        conditionSeqIdList.add(sequenceFlowModel.getId());
                    }
                }
            }
            awsProperties = AWSPropertiesUtil.getAWSProperties(bpmnType, sequenceFlowModel);
            return JavascriptEscape.escape(awsProperties.toString());
        } else if (bpmnType.equals("exclusiveGateway")) {

        }
        return "";
    }

    /**
     * Runs the whole build and returns the ResponseObject as text. Argument checks come first,
     * then structural checks on the loaders, then layout and rendering, exclusive-gateway
     * defaults, a second BPMN conversion, validation and finally the save. A failed check throws
     * before anything is laid out, while a failed validation or save is reported inside the
     * returned response.
     */
    @Override
    public String execute() {
        ResponseObject ro = ResponseObject.newOkResponse();
        // Normalises the id first, so a malformed id fails before any other check.
        id = convertId(id);
        if (UtilString.isEmpty(processName)) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("processName", "EMPT"));
        }
        if (UtilString.isEmpty(processGroupName)) {
            this.processGroupName = processName;
        }
        if (UtilString.isEmpty(createUser)) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("createUser", "EMPT"));
        }
        if (UtilString.isEmpty(processAdministrator)) {
            this.processAdministrator = this.createUser;
        }
        if (UtilString.isEmpty(appId)) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("appId", "EMPT"));
        }
        if (isQuickStart && UtilString.isEmpty(defaultInstanceTitle)) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("defaultInstanceTitle", "EMPT"));
        }
        if (!(this.versionStatus == 0 || this.versionStatus == 1 || this.versionStatus == -1)) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("versionStatus", "FORMAT", "必须是-1、0、1数字"));
        }
        if (modelLoaders.isEmpty()) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("空的流程结构，请使用addProcessNode初始流程结构"));
        }
        // 检查开始事件
        checkStartEvent();
        // 检查流程连线
        List<SequenceFlowLoader> sequenceFlows = querySequenceFlow();
        // Every flow must name an existing source and target. An empty reference counts as missing
        // because findProcessNode returns null for it.
        for (SequenceFlowLoader seq : sequenceFlows) {
            ProcessNodeLoader source = findProcessNode(seq.getSourceRef());
            if (source == null) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("连线[" + seq.getId() + "]SourceRef参数指定的源对象[" + seq.getSourceRef() + "]不存在"));
            }

            ProcessNodeLoader target = findProcessNode(seq.getTargetRef());
            if (target == null) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("连线[" + seq.getId() + "]TargetRef参数指定的源对象[" + seq.getTargetRef() + "]不存在"));
            }
        }
        // 检查流程活动
        List<TaskLoader> tasks = queryTask();
        // Each task needs at least one outgoing and one incoming flow. This runs before
        // checkBoundaryEvents redirects boundary flows, so a boundary event's flow does not count
        // as one leaving its task here.
        for (TaskLoader task : tasks) {
            List<SequenceFlowLoader> outgoings = queryOutgoing(task.getId());
            if (outgoings.size() == 0) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("节点[" + task.getId() + "]必须有一条出线"));
            }
            List<SequenceFlowLoader> incomings = queryIncoming(task.getId());
            if (incomings.size() == 0) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("节点[" + task.getId() + "]必须有一条入线"));
            }
        }
        //检查结束事件
        checkEndEvent();
        //检查边界事件
        checkBoundaryEvents();

        // A lane still open is ended here, so it joins the pool. A pool with no lane is rejected.
        if (currentLane != null) {
            endUseLane();
        }
        if (pool != null) {
            if (pool.getLanes().size() == 0) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("泳池中必须存在一个或者多个泳道!"));
            }
        }

        // processJson must exist before createNodes, because parsing flow conditions during
        // rendering appends process variables to it.
        this.processJson = getProcessJson();
        this.createNodes();
        this.processJson.put("elements", this.elementsJO);
        // 为流程中的排他网关设置AWSProperties

        Set keySet = this.elementsJO.keySet();
        // Each exclusive gateway element gets a fresh AWSProperties value in its dataAttributes
        // entry named AWSProperties, replacing the one rendered from its template.
        for (Object key : keySet) {
            JSONObject elementJO = this.elementsJO.getJSONObject(key.toString());
            if ("exclusiveGateway".equals(elementJO.getString("bpmnName"))) {
                ExclusiveGatewayModel eg = new ExclusiveGatewayModel();
                JSONObject awsProperties = AWSPropertiesUtil.getAWSProperties("exclusiveGateway", eg);
                JSONArray dataAttributes = elementJO.getJSONArray("dataAttributes");
                for (int j = 0; j < dataAttributes.size(); j++) {
                    JSONObject dataAttributeJO = dataAttributes.getJSONObject(j);
                    if ("AWSProperties".equals(dataAttributeJO.getString("name"))) {
                        dataAttributeJO.put("value", JavascriptEscape.escape(awsProperties.toString()));
                        dataAttributes.set(j, dataAttributeJO);
                        elementJO.put("dataAttributes", dataAttributes);
                    }
                }
            }
        }
        // 生成BPMN定义
        if (processJson != null) {
            // First conversion, used only to read each exclusive gateway's outgoing flow ids. The
            // definitions built here are replaced by the second conversion below, so only what is
            // copied into elementsJO carries over.
            Definitions definitions = new JsonToBpmn(null, id, "").getJsonToBPMN(processJson);
            com.evvalio.bpms.bpmn.modeler.model.Process process = definitions.getProcesses().get(0);
            // 设置ExclusiveGateway
            List<Gateway> gateways = process.getGateways();
            for (Gateway gateway : gateways) {
                // Default choice: with exactly one outgoing flow, that flow is the default,
                // conditional or not. Otherwise the first outgoing flow without a parsed condition
                // is chosen; outgoing c1 with a condition and f2 without gives f2. A gateway with
                // no outgoing flow, or whose flows all carry conditions, gets no default.
                if (gateway instanceof ExclusiveGateway) {
                    ExclusiveGateway exclusiveGateway = (ExclusiveGateway) gateway;
                    List<String> outGoings = exclusiveGateway.getOutGoing();
                    if (outGoings.size() != 1) {
                        for (String outGoing : outGoings) {
                            if (conditionSeqIdList.contains(outGoing)) {
                                continue;
                            }
                            exclusiveGateway.setDefaultSequenceFlow(outGoing);
                            this.setDefaultSequenceFlow(exclusiveGateway, outGoing);
                            this.defaultLineMap.put(exclusiveGateway.getId(), outGoing);
                            this.defaultFlowSet.add(outGoing);
                            break;
                        }
                    } else {
                        exclusiveGateway.setDefaultSequenceFlow(outGoings.get(0));
                        this.setDefaultSequenceFlow(exclusiveGateway, outGoings.get(0));
                        this.defaultLineMap.put(exclusiveGateway.getId(), outGoings.get(0));
                        this.defaultFlowSet.add(outGoings.get(0));
                    }

                    // Records the gateway's incoming and outgoing flow ids in its AWSProperties.
                    // The value is unescaped for editing and escaped again before being stored.
                    JSONArray propertyJA = JSON.parseArray(exclusiveGateway.getProperties());
                    for (int j = 0; j < propertyJA.size(); j++) {
                        JSONObject dataAttributeJO = propertyJA.getJSONObject(j);
                        if ("AWSProperties".equals(dataAttributeJO.getString("name"))) {
                            JSONObject awsPropJO = JSON.parseObject(JavascriptEscape.unescape(dataAttributeJO.getString("value")));
                            awsPropJO.put("incoming", UtilJson.parseArray(exclusiveGateway.getInComming()));
                            awsPropJO.put("outgoing", UtilJson.parseArray(exclusiveGateway.getOutGoing()));
                            dataAttributeJO.put("value", JavascriptEscape.escape(awsPropJO.toString()));
                            propertyJA.set(j, dataAttributeJO);
                            exclusiveGateway.setProperties(propertyJA.toString());
                        }
                    }
                }
            }
            // 设置elementsJO中ExclusiveGateway的defaultLine
            for (String key : this.elementsJO.keySet()) {
                JSONObject elementJO = this.elementsJO.getJSONObject(key.toString());
                if ("exclusiveGateway".equals(elementJO.getString("bpmnName"))) {
                    if (defaultLineMap.containsKey(elementJO.getString("id"))) {
                        elementJO.put("defaultLine", this.defaultLineMap.get(elementJO.getString("id")));
                        this.elementsJO.put(key, elementJO);
                    }
                }
                // This local id shadows the field only inside the loop; the second conversion
                // below uses the process id field.
                String id = elementJO.getString("id");
                if (this.defaultFlowSet.contains(id)) {
                    JSONObject temp = elementJO.getJSONObject("lineStyle");
                    temp.put("beginArrowStyle", "cross");
                    elementJO.put("lineStyle", temp);
                    this.elementsJO.put(key, elementJO);
                }
            }
            this.processJson.put("elements", this.elementsJO);
            // 再生成
            definitions = new JsonToBpmn(null, id, "").getJsonToBPMN(processJson);
            process = definitions.getProcesses().get(0);
            // 初始化流程属性
            JSONObject pp = JSON.parseObject(process.getProperties());
            // The saved properties take the configured administrator, extend property and a newly
            // generated group id. They take the configured versionStatus and fix historyMaxVersion
            // at 1.
            pp.put("name", this.processName);
            pp.put("processName", this.processName);
            pp.put("processGroupId", UUIDGener.getObjectId());
            pp.put("processGroupName", processGroupName);
            pp.put("processAdministrator", this.processAdministrator);
            pp.put("versionNo", versionNo);
            pp.put("versionStatus", this.versionStatus);
            pp.put("historyMaxVersion", 1);
            pp.put("versionId", process.getId());
            pp.put("extendProperty", this.extendProperty);
            process.setProperties(pp.toString());
            // 对bpmn进行校验
            JSONObject map = new JSONObject();
            LinkedList<ValidateMessageModel> validateResult = new LinkedList<>();
            BPMNValidate validate = new BPMNValidate();
            // validateLevel2 adds one message per problem found, and any message at all blocks the
            // save.
            validate.validateLevel2(validateResult, definitions);
            if (validateResult.size() > 0) {
                // Messages are sorted by their natural order and returned in jsonList, along with
                // the definition id and version id.
                Collections.sort(validateResult);
                map.put("result", "failure");
                map.put("processDefId", process.getId());
                map.put("processDefVersionId", process.getProcessExtensionModel().getProcessDef().getVersionId());
                map.put("validate", true);
                map.put("jsonList", UtilJson.parseArray(validateResult));
                ro.setData(map);
            } else {
                // A save error is printed and reported as a failure; otherwise the response carries
                // processJson.
                BPMNFile bpmnFile = BPMNFile.getInstance(appId, id);
                try {
                    bpmnFile.saveBPMN(appId, definitions, "", false, "");
                    ro.setData(processJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    map.put("result", "failure");
                    map.put("processDefId", process.getId());
                    ro.setData(map);
                }
            }
        }
        String result = ro.toString();
        return result;
    }

    /**
     * Rebuilds the gateway's property array, writing defaultSequenceFlow into the AWSProperties
     * entry and copying every other entry unchanged. It edits the gateway object from the first
     * conversion.
     */
    private void setDefaultSequenceFlow(ExclusiveGateway exclusiveGateway, String outGoing) {

        String properties = exclusiveGateway.getProperties();
        JSONArray propertyJA = JSON.parseArray(properties);
        JSONArray newPropertyJA = new JSONArray();
        for (int i = 0; i < propertyJA.size(); i++) {
            JSONObject propertyJO = propertyJA.getJSONObject(i);
            if ("AWSProperties".equals(propertyJO.get("name"))) {
                JSONObject awsPropertyJO = JSON.parseObject(JavascriptEscape.unescape(propertyJO.getString("value")));
                awsPropertyJO.put("defaultSequenceFlow", outGoing);
                propertyJO.put("value", JavascriptEscape.escape(awsPropertyJO.toString()));
                newPropertyJA.add(propertyJO);
            } else {
                newPropertyJA.add(propertyJO);
            }
        }
        exclusiveGateway.setProperties(newPropertyJA.toString());
    }

    /**
     * Maps a loader to the type string used as size key and template name. Subclasses are tested
     * before the base classes EndEventLoader, TaskLoader and StartEventLoader, so a UserTaskLoader
     * becomes user-task and an unlisted TaskLoader subclass also falls back to user-task. A loader
     * matching none of the tests, an exclusive gateway loader among them, becomes
     * exclusive-gateway.
     */
    private String getTypeOfNodeLoader(ProcessNodeLoader processNodeLoader) {
        if (processNodeLoader instanceof NoneStartEventLoader) {
            return "start";
        } else if (processNodeLoader instanceof TimerStartEventLoader) {
            return "timer-start";
        } else if (processNodeLoader instanceof SignalStartEventLoader) {
            return "signal-start";
        } else if (processNodeLoader instanceof MessageStartEventLoader) {
            return "message-start";
        }
        //结束事件
        if (processNodeLoader instanceof NoneEndEventLoader) {
            return "end";
        } else if (processNodeLoader instanceof TerminateEndEventLoader) {
            return "terminate-end";
        } else if (processNodeLoader instanceof SignalEndEventLoader) {
            return "signal-end";
        } else if (processNodeLoader instanceof ErrorEndEventLoader) {
            return "error-end";
        } else if (processNodeLoader instanceof CompensateEndEventLoader) {
            return "compensate-end";
        } else if (processNodeLoader instanceof MessageEndEventLoader) {
            return "message-end";
        }
        //task
        if (processNodeLoader instanceof UserTaskLoader) {
            return "user-task";
        } else if (processNodeLoader instanceof ServiceTaskLoader) {
            return "service-task";
        } else if (processNodeLoader instanceof ScriptTaskLoader) {
            return "script-task";
        } else if (processNodeLoader instanceof ManualTaskLoader) {
            return "manual-task";
        } else if (processNodeLoader instanceof ReceiveTaskLoader) {
            return "receive-task";
        } else if (processNodeLoader instanceof SendTaskLoader) {
            return "send-task";
        } else if (processNodeLoader instanceof BusinessRuleTaskLoader) {
            return "business-rule-task";
        } else if (processNodeLoader instanceof CallActivityLoader) {
            return "call-activity";
        }
        //intermediate
        if (processNodeLoader instanceof TimerIntermediateCatchEventLoader) {
            return "timer-intermediate-catch-event";
        } else if (processNodeLoader instanceof SignalIntermediateCatchEventLoader) {
            return "signal-intermediate-catch-event";
        } else if (processNodeLoader instanceof MessageIntermediateCatchEventLoader) {
            return "message-intermediate-catch-event";
        } else if (processNodeLoader instanceof MessageIntermediateThrowingEventLoader) {
            return "message-intermediate-throwing-event";
        } else if (processNodeLoader instanceof SignalIntermediateThrowingEventLoader) {
            return "signal-intermediate-throwing-event";
        } else if (processNodeLoader instanceof CompensateIntermediateThrowingEventLoader) {
            return "compensate-intermediate-throwing-event";
        }
        //boundary
        if (processNodeLoader instanceof TimerBoundaryInterrputingEventLoader) {
            return "timer-boundary-interrputing-event";
        } else if (processNodeLoader instanceof SignalBoundaryInterrputingEventLoader) {
            return "signal-boundary-interrputing-event";
        } else if (processNodeLoader instanceof MessageBoundaryInterrputingEventLoader) {
            return "message-boundary-interrputing-event";
        } else if (processNodeLoader instanceof CompensateBoundaryInterrputingEventLoader) {
            return "compensate-boundary-interrputing-event";
        } else if (processNodeLoader instanceof ErrorBoundaryInterrputingEventLoader) {
            return "error-boundary-interrputing-event";
        }
        //说明与网关
        if (processNodeLoader instanceof TextAnnotationLoader) {
            return "text-annotation";

        } else if (processNodeLoader instanceof ParallelGatewayLoader) {
            return "parallel-gateway";
        } else if (processNodeLoader instanceof ComplexGatewayLoader) {
            return "complex-gateway";
        } else if (processNodeLoader instanceof EventBasedGatewayLoader) {
            return "eventbased-gateway";
        } else if (processNodeLoader instanceof InclusiveGatewayLoader) {
            return "inclusive-gateway";
        } else if (processNodeLoader instanceof TerminalEndEventLoader) {
            return "terminal-end";
        }

        //基类
        if (processNodeLoader instanceof EndEventLoader) {
            return "end";
        } else if (processNodeLoader instanceof TaskLoader) {
            return "user-task";
        } else if (processNodeLoader instanceof StartEventLoader) {
            return "start";
        }
        // default is exclusive gateway
        return "exclusive-gateway";
    }

    /**
     * Places nodes depth-first. Each loader's column is its level, and its row is the number of
     * nodes already placed at that level, so a node's whole downstream branch is placed before its
     * next sibling. A 70 px task at level 1, row 0 gets x = 180 + 150 = 330 and y = 220 - 35 =
     * 185. Nodes never reached from a start event get no Node, and a node reachable at several
     * depths keeps the first place it gets.
     */
    private void DFS(List<ProcessNodeLoader> processNodeLoaders, int level) {
        for (ProcessNodeLoader nodeLoader : processNodeLoaders) {
            // Tested again here because a loader can already have been placed while an earlier
            // sibling's branch was walked.
            if (nodesId.contains(nodeLoader.getId())) {//节点已经存在，不再创建
                continue;
            }
            String type = getTypeOfNodeLoader(nodeLoader);
            int[] size = shapeSize.get(type);
            int x = startXPosition + intervalX * level;
            // Subtracting half the height centres the shape on the row line, so 40 px events and
            // 70 px tasks in one row line up on their middles.
            int y = startYPosition + intervalY * (level >= nodes_level.size() ? 0 : nodes_level.get(level).size()) - size[1] / 2;
            Node node = new Node(nodeLoader.getId(), nodeLoader.getName(), x, y, 0, type, size[0], size[1]);
            if (level >= nodes_level.size()) {
                List<Node> currentList = new LinkedList<>();
                currentList.add(node);
                nodes_level.add(currentList);
            } else {
                nodes_level.get(level).add(node);
            }
            nodesId.add(nodeLoader.getId());
            idToNode.put(node.getId(), node);
            // End events are leaves. For other nodes the walk follows outgoing flows, which at
            // this point include boundary-event flows that checkBoundaryEvents redirected to their
            // task, so the targets of those flows land one level after the task.
            if (!(nodeLoader instanceof EndEventLoader)) {
                List<SequenceFlowLoader> out = queryOutgoing(nodeLoader.getId());
                List<ProcessNodeLoader> listNode = new LinkedList<>();
                for (SequenceFlowLoader sequenceFlowLoader : out) {
                    ProcessNodeLoader processNodeLoader = modelLoaders.get(sequenceFlowLoader.getTargetRef());
                    if (!nodesId.contains(processNodeLoader.getId())) {
                        listNode.add(processNodeLoader);
                    }
                }
                DFS(listNode, level + 1);
            }
        }
    }

    /**
     * Re-places every DFS node inside its lane and sizes the lanes and the pool. Lanes are laid
     * out in the order of the first DFS level holding one of their nodes; a horizontal pool stacks
     * them downward and any other type places them side by side. Each lane box is its nodes'
     * extent plus the lane margins on both sides. Node coordinates in idToNode and cells in
     * nodeLocation are set here, then the pool and lane JSON is rendered.
     */
    private void handlePoolLane() {
        //泳道中的位置
        Map<String, int[]> nodeLoationLane = new HashMap<>();
        //泳道中每列的节点数
        Map<String, int[]> laneNumberNode = new HashMap<>();
        //泳道最开始出现的地点
        Map<String, Integer> laneIndex = new HashMap<>();
        // Each lane gets one counter per slot, one slot per DFS level, and the first level holding
        // one of its nodes, which stays MAX_VALUE until such a node is found.
        for (Lane lane : pool.getLanes()) {
            int[] nodeNumber = new int[nodes_level.size()];
            laneNumberNode.put(lane.getId(), nodeNumber);
            laneIndex.put(lane.getId(), Integer.MAX_VALUE);
        }
        for (int i = 0; i < nodes_level.size(); i++) {
            for (Node node : nodes_level.get(i)) {
                // A node added outside every lane would get no lane position and so no
                // nodeLocation. With a pool, every placed node must be added inside a lane, and
                // one that is not is refused.
                if (nodeLaneMap.containsKey(node.getId())) {
                    String laneId = nodeLaneMap.get(node.getId());
                    int laneStartIndex = 0;
                    // In a horizontal pool a node keeps its DFS level as its slot and stacks under
                    // earlier nodes of the same lane at that level. In any other type a node takes
                    // the lane's first slot still at 0, so the lane's nodes line up one per slot
                    // in DFS order, as 0, 1, 2. If all slots are taken, the node falls back to
                    // slot 0.
                    if (!pool.getType().equals(PoolTypeEnum.HORIZONTAL)) {
                        int[] laneNumberArray = laneNumberNode.get(laneId);
                        for (int j = 0; j < nodes_level.size(); j++) {
                            if (laneNumberArray[j] == 0) {
                                laneStartIndex = j;
                                break;
                            }
                        }
                    } else {
                        laneStartIndex = i;
                    }
                    // Stores {slot, count before this node} and then raises the count. In a
                    // horizontal pool, two nodes of one lane at level 2 get {2, 0} and {2, 1}.
                    nodeLoationLane.put(node.getId(), new int[]{laneStartIndex, laneNumberNode.get(laneId)[laneStartIndex]});
                    laneNumberNode.get(laneId)[laneStartIndex]++;
                    if (i < laneIndex.get(laneId)) {
                        laneIndex.put(laneId, i);
                    }
                } else {
                    throw APIErrorHander.causeThrowable(new AWSForbiddenException("节点[" + node.getId() + "]不在泳池的任何泳道中"));
                }
            }
        }
        // Lanes are sorted by their first level. A lane with no placed node keeps MAX_VALUE and
        // comes last, and lanes with equal levels keep the HashMap's iteration order.
        List<Map.Entry<String, Integer>> list = new ArrayList<Map.Entry<String, Integer>>(laneIndex.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        });
        int poolSizeX = Integer.MIN_VALUE;
        int poolSizeY = Integer.MIN_VALUE;
        int startLaneX = startXPosition;
        int startLaneY = startYPosition;
        int widCount = 0;
        int heightCount = 0;
        int widCountLast = 0;
        int heightCountLast = 0;
        for (Map.Entry<String, Integer> mapping : list) {
            String laneId = mapping.getKey();
            int[] currentArray = laneNumberNode.get(laneId);
            int heightMax = Integer.MIN_VALUE;
            // Every column is counted here. widCount adds one for each that is
            // non-empty, and heightMax takes the largest node count among them.
            for (int index = 0; index < currentArray.length; index++) {
                widCount += currentArray[index] != 0 ? 1 : 0;
                heightMax = heightMax > currentArray[index] ? heightMax : currentArray[index];

            }
            // heightCount sums the tallest slot of each lane handled so far. heightCountLast, its
            // value before this lane, makes this lane's rows in nodeLocation follow all earlier
            // lanes' rows. If the first lane has at most 2 nodes in one slot, the next lane's
            // first row is numbered 2.
            heightCount += heightMax;
            // Finds the lane object for this id. Its elements without a lane position, such as
            // flows and boundary events, are skipped.
            for (int i = 0; i < pool.getLanes().size(); i++) {
                if (laneId.equals(pool.getLanes().get(i).getId())) {
                    int endLaneX = startLaneX;
                    int endLaneY = startLaneY;
                    //设置lane的x,y,w,h
                    endLaneX += laneMarginX;
                    endLaneY += laneMarginY;
                    for (ProcessNodeLoader processNodeLoader : pool.getLanes().get(i).getElements()) {
                        String nodeId = processNodeLoader.getId();
                        if (!nodeLoationLane.containsKey(nodeId)) {
                            continue;
                        }
                        int w = 0;
                        int h = 0;
                        // In a horizontal pool the cell is {level, row within lane + rows of
                        // earlier lanes}, so rows are numbered across the whole pool.
                        if (PoolTypeEnum.HORIZONTAL.equals(pool.getType())) {
                            w = nodeLoationLane.get(nodeId)[0];
                            h = nodeLoationLane.get(nodeId)[1] + heightCountLast;
                        } else {
                            w = nodeLoationLane.get(nodeId)[0] + widCountLast;
                            h = nodeLoationLane.get(nodeId)[1];
                        }
                        nodeLocation.put(nodeId, new int[]{w, h});
                        // A vertical pool's cell is {stacked count + earlier lanes' tallest slots,
                        // slot}. With one node per slot, the first value counts earlier lanes and
                        // the second is the node's order in its lane, so lanes act as columns and
                        // slots as rows.
                        if (pool.getType().equals(PoolTypeEnum.VERTICAL)) {
                            nodeLocation.put(nodeId, new int[]{nodeLoationLane.get(nodeId)[1] + heightCountLast, nodeLoationLane.get(nodeId)[0]});
                        }
                        int offsetY = idToNode.get(nodeId).getSizeY() / 2;
                        int offsetX = idToNode.get(nodeId).getSizeX() / 2;
                        // Horizontal placement adds the lane margins and centres the shape on its
                        // row. In a first lane at y = 220 with margin 80, a 70 px task in row 0
                        // gets y = 220 + 80 - 35 = 265.
                        int nodeX = startLaneX + intervalX * nodeLoationLane.get(nodeId)[0] + laneMarginX;
                        int nodeY = startLaneY + intervalY * nodeLoationLane.get(nodeId)[1] + laneMarginY - offsetY;
                        int nodeSizeX = idToNode.get(nodeId).getSizeX();
                        int nodeSizeY = idToNode.get(nodeId).getSizeY();
                        // A vertical pool swaps the axes: the slot drives y, the stacked count
                        // drives x, and the shape is centred horizontally on its column line
                        // instead.
                        if (pool.getType().equals(PoolTypeEnum.VERTICAL)) {
                            nodeX = startLaneX + intervalX * nodeLoationLane.get(nodeId)[1] + laneMarginX - offsetX;
                            nodeY = startLaneY + intervalY * nodeLoationLane.get(nodeId)[0] + laneMarginY;
                        }
                        idToNode.get(nodeId).setX(nodeX);
                        idToNode.get(nodeId).setY(nodeY);
                        // The lane's far corner grows to cover each node. Continuing the example,
                        // the task's bottom at 335 beats the starting 300, and adding the margin
                        // again gives a lane height of 415 - 220 = 195.
                        endLaneX = endLaneX > nodeX + nodeSizeX ? endLaneX : nodeX + nodeSizeX;
                        endLaneY = endLaneY > nodeY + nodeSizeY ? endLaneY : nodeY + nodeSizeY;
                    }
                    widCountLast = widCount;
                    heightCountLast = heightCount;
                    endLaneX += laneMarginX;
                    endLaneY += laneMarginY;
                    pool.getLanes().get(i).setX(startLaneX);
                    pool.getLanes().get(i).setY(startLaneY);
                    pool.getLanes().get(i).setW(endLaneX - startLaneX);
                    pool.getLanes().get(i).setH(endLaneY - startLaneY);
                    poolSizeX = poolSizeX > endLaneX ? poolSizeX : endLaneX;
                    poolSizeY = poolSizeY > endLaneY ? poolSizeY : endLaneY;
                    // The next lane starts where this one ends: below it in a horizontal pool, to
                    // its right otherwise.
                    if (PoolTypeEnum.HORIZONTAL == pool.getType()) {
                        startLaneX = startXPosition;
                        startLaneY = endLaneY;
                    } else {
                        startLaneX = endLaneX;
                        startLaneY = startYPosition;
                    }
                    break;
                }
            }
        }
        pool.setX(startXPosition);
        pool.setY(startYPosition);
        // The pool reaches poolCharacterWidth beyond the lanes on the side that holds its title:
        // 40 px to the left in a horizontal pool, 40 px above in the other types.
        if (PoolTypeEnum.HORIZONTAL == pool.getType()) {
            pool.setX(startXPosition - poolCharacterWidth);
        } else {
            pool.setY(startYPosition - poolCharacterWidth);
        }
        // The size runs from the layout origin to the furthest lane corner. Because the pool
        // starts 40 px earlier on its title side, its far edge ends 40 px short of that corner.
        // The loop below gives every lane the pool's extent minus the title band, so all lanes end
        // flush with the pool.
        pool.setW(poolSizeX - startXPosition);
        pool.setH(poolSizeY - startYPosition);
        for (int i = 0; i < pool.getLanes().size(); i++) {
            if (PoolTypeEnum.HORIZONTAL == pool.getType()) {
                pool.getLanes().get(i).setW(pool.getW() - poolCharacterWidth);
            } else {
                pool.getLanes().get(i).setH(pool.getH() - poolCharacterWidth);
            }
        }
        // Rendered last, once the lane boxes are final; it also renders each lane.
        createPoolJson();
    }


    /**
     * Runs the layout, then renders nodes, boundary events and flows into elementsJO in that
     * order, since each flow needs both of its ends already placed.
     */
    private void createNodes() {
        // A loader executed again, e.g. after its definition failed validation, is laid out and
        // numbered afresh.
        nodes_level.clear();
        nodesId.clear();
        userTaskNo = 0;
        DFS(startEventLoaders, 0);
        // Without a pool, the cell is simply {DFS level, index within that level}.
        if (pool == null) {
            for (int i = 0; i < nodes_level.size(); i++) {
                for (int j = 0; j < nodes_level.get(i).size(); j++) {
                    nodeLocation.put(nodes_level.get(i).get(j).getId(), new int[]{i, j});
                }
            }
        } else {
            handlePoolLane();
        }
        for (List<Node> processNodeLoader : nodes_level) {
            for (Node node : processNodeLoader) {
                node = idToNode.get(node.getId());
                PushNodeIntoElement(node);
                if (activityWithBoundary.containsKey(node.getId())) {
                    List<String> ids = activityWithBoundary.get(node.getId());
                    // Boundary events share the task's width equally and straddle its bottom edge.
                    // Two events on a 100 px task start at the task's x and x + 50, each centred
                    // on the bottom line. Their Nodes go into idToNode after rendering so that
                    // flows from them can be drawn.
                    int offsetX = shapeSize.get("task")[0] / ids.size();
                    for (int i = 0; i < ids.size(); i++) {
                        BoundaryEventLoader boundaryEventLoader = (BoundaryEventLoader) modelLoaders.get(ids.get(i));
                        String type = getTypeOfNodeLoader(boundaryEventLoader);
                        int[] shape = shapeSize.get(type);
                        int startX = node.getX() + i * offsetX;
                        int startY = node.getY() + node.getSizeY() - shape[1] / 2;
                        Node boundaryNode = new Node(boundaryEventLoader.getId(), boundaryEventLoader.getName(), startX, startY, 0, type, shape[0], shape[1]);
                        boundaryNode.setAttachTo(boundaryEventLoader.getAttchTo());
                        PushNodeIntoElement(boundaryNode);
                        idToNode.put(boundaryNode.getId(), boundaryNode);
                    }
                }
            }
        }
        // Undoes the redirect made by checkBoundaryEvents, so a flow from a boundary event is
        // drawn from the boundary shape again. It must come after layout, which relied on the
        // redirect, and before flow rendering.
        for (int i = 0; i < this.sequenceFlowLoaders.size(); i++) {
            String flowId = this.sequenceFlowLoaders.get(i).getId();
            if (this.SequenceflowWithBoundary.containsKey(flowId)) {
                BoundaryEventLoader boundaryEventLoader = (BoundaryEventLoader) this.SequenceflowWithBoundary.get(flowId);
                ((SequenceFlowLoader) this.sequenceFlowLoaders.get(i)).setSourceRef(boundaryEventLoader.getId());
            }
        }
        List<ProcessNodeLoader> se = this.sequenceFlowLoaders;
        // Flows are rendered in the order they were added.
        for (ProcessNodeLoader sequence : se) {
            initSequenceFlowJSON((SequenceFlowLoader) sequence);
        }
    }

    /**
     * Renders the pool and, while listing them, each of its lanes. Children are quoted lane ids,
     * each followed by a line break and separated by commas. The same text fills both the children
     * and the elements tags.
     */
    private void createPoolJson() {
        Map<String, Object> tags = new HashMap<>();  //用来储存需要替换模板中的数据
        tags.put("uuid", this.pool.getId());    //元素uuid
        tags.put("title", this.pool.getName());    //元素名称
        tags.put("x", this.pool.getX());
        tags.put("y", this.pool.getY());
        tags.put("w", this.pool.getW());
        tags.put("h", this.pool.getH());
        StringBuilder childrenId = new StringBuilder();
        boolean ifFirst = false;
        for (Lane lane : this.pool.getLanes()) {
            if (ifFirst) {
                childrenId.append(",");
            } else {
                ifFirst = true;
            }
            childrenId.append("\"").append(lane.getId()).append("\"").append("\n");
            createLaneJson(lane, this.pool);
        }
        tags.put("children", childrenId);
        tags.put("elements", childrenId);

        // Any type other than horizontal uses the vertical pool template.
        String poolType = PoolTypeEnum.HORIZONTAL == this.pool.getType() ? "horizontalPool" : "verticalPool";
        String json = this.getComponentJsonStrFromTemplate(poolType, tags);
        this.elementsJO.put(this.pool.getId(), JSON.parseObject(json));
    }

    /**
     * Lists every element added while the lane was open, flows and boundary events included, as
     * the lane's children. The lane's box must be final before this runs.
     */
    private void createLaneJson(Lane lane, Pool pool) {
        StringBuilder childrenId = new StringBuilder();
        boolean ifFirst = false;
        for (ProcessNodeLoader node : lane.getElements()) {
            if (ifFirst) {
                childrenId.append(",");
            } else {
                ifFirst = true;
            }
            childrenId.append("\"").append(node.getId()).append("\"").append("\n");
        }

        Map<String, Object> tags = new HashMap<>();  //用来储存需要替换模板中的数据
        tags.put("parent", pool.getId());
        tags.put("uuid", lane.getId());    //元素uuid
        tags.put("title", lane.getName());    //元素名称
        tags.put("x", lane.getX());
        tags.put("y", lane.getY());
        tags.put("w", lane.getW());
        tags.put("h", lane.getH());
        tags.put("children", childrenId);
        tags.put("elements", childrenId);
        tags.put("parent", pool.getId());
        String poolType = PoolTypeEnum.HORIZONTAL == this.pool.getType() ? "horizontalLane" : "verticalLane";
        String json = this.getComponentJsonStrFromTemplate(poolType, tags);
        this.elementsJO.put(lane.getId(), JSON.parseObject(json));
    }

    /**
     * The node type doubles as the template name. User tasks get the step numbers 1, 2, ... in
     * layout order; business-rule, send and receive tasks get no = 1. Complex, event-based,
     * inclusive and parallel gateways all take their properties under the complexGateway key.
     */
    private void PushNodeIntoElement(Node node) {
        Map<String, Object> tags = new HashMap<>();  //用来储存需要替换模板中的数据
        tags.put("uuid", node.getId());    //元素uuid
        tags.put("title", node.getName());    //元素名称
        tags.put("x", node.getX());    //x坐标
        tags.put("y", node.getY());    //y坐标
        if (node.getType().equals("user-task")) {
            // Built with param null, so getAWSProperties skips the performer lookup and leaves
            // routeTxt empty.
            tags.put("AWSProperties", this.getAWSProperties(node.getId(), "userTask", null));
            tags.put("no", ++userTaskNo);
        } else if ("business-rule-task".equals(node.getType())) {
            BusinessRuleTaskModel businessRuleTaskModel = new BusinessRuleTaskModel();
            JSONObject awsProperties = AWSPropertiesUtil.getAWSProperties("businessRuleTask", businessRuleTaskModel);
            tags.put("AWSProperties", JavascriptEscape.escape(awsProperties.toString()));
            tags.put("no", 1);
        } else if ("send-task".equals(node.getType())) {
            SendTaskModel sendTaskModel = new SendTaskModel();
            JSONObject awsProperties = AWSPropertiesUtil.getAWSProperties("sendTask", sendTaskModel);
            tags.put("AWSProperties", JavascriptEscape.escape(awsProperties.toString()));
            tags.put("no", 1);
        } else if ("receive-task".equals(node.getType())) {
            ReceiveTaskModel receiveTaskModel = new ReceiveTaskModel();
            // Unlike the other branches, the node type string itself is passed as the property
            // type here.
            JSONObject awsProperties = AWSPropertiesUtil.getAWSProperties(node.getType(), receiveTaskModel);
            tags.put("AWSProperties", JavascriptEscape.escape(awsProperties.toString()));
            tags.put("no", 1);
        } else if (node.getType().equals("exclusive-gateway")) {
            ExclusiveGatewayModel eg = new ExclusiveGatewayModel();
            JSONObject awsProperties = AWSPropertiesUtil.getAWSProperties("exclusiveGateway", eg);
            tags.put("AWSProperties", JavascriptEscape.escape(awsProperties.toString()));
        } else if (node.getType().equals("complex-gateway")) {
            ComplexGatewayModel cg = new ComplexGatewayModel();
            JSONObject awsProperties = AWSPropertiesUtil.getAWSProperties("complexGateway", cg);
            tags.put("AWSProperties", JavascriptEscape.escape(awsProperties.toString()));
        } else if (node.getType().equals("eventbased-gateway")) {
            EventBasedGatewayModel cg = new EventBasedGatewayModel();
            JSONObject awsProperties = AWSPropertiesUtil.getAWSProperties("complexGateway", cg);
            tags.put("AWSProperties", JavascriptEscape.escape(awsProperties.toString()));
        } else if (node.getType().equals("inclusive-gateway")) {
            InclusiveGatewayModel cg = new InclusiveGatewayModel();
            JSONObject awsProperties = AWSPropertiesUtil.getAWSProperties("complexGateway", cg);
            tags.put("AWSProperties", JavascriptEscape.escape(awsProperties.toString()));
        } else if (node.getType().equals("parallel-gateway")) {
            ParallelGatewayModel pg = new ParallelGatewayModel();
            JSONObject awsProperties = AWSPropertiesUtil.getAWSProperties("complexGateway", pg);
            tags.put("AWSProperties", JavascriptEscape.escape(awsProperties.toString()));
        } else if (node.getType().contains("boundary")) {
            // Boundary events carry the id of the task they sit on, so the template can attach
            // them to it.
            tags.put("attachTo", node.getAttachTo());
        }

        String json = this.getComponentJsonStrFromTemplate(node.getType(), tags);
        // Stored under the node id; a second call with the same id replaces the element.
        this.elementsJO.put(node.getId(), JSON.parseObject(json));
    }

    private JSONObject getProcessJson() {
        Map<String, Object> tags = new HashMap<>();  //用来储存需要替换模板中的数据

        // The tags map is replaced by what getPubTags returns, so the keys set after that call go
        // into the returned map. Create and update time are both the current time at rendering.
        tags.put("uuid", this.id);    //元素uuid
        tags.put("title", this.processName);    //元素名称
        tags.put("processGroupId", this.processGroupId);
        tags = BpmnTemplateHelper.getPubTags(tags, this.processName);
        tags.put("processCreateUser", this.createUser);
        tags.put("appId", this.appId);
        tags.put("categoryName", this.categoryName);
        tags.put("processAdministrator", this.processAdministrator);
        tags.put("versionStatus", this.versionStatus);
        tags.put("engineType", 0);
        tags.put("createTime", UtilDate.datetimeFormat(new Date()));
        tags.put("updateTime", UtilDate.datetimeFormat(new Date()));
        tags.put("releaseTime", "");
        tags.put("trackDiagramType", "0");
        tags.put("versionNo", this.versionNo);
        String json = this.getComponentJsonStrFromTemplate("process", tags);
        return JSON.parseObject(json);
    }

    private String getComponentJsonStrFromTemplate(String type, Map<String, Object> tags) {
        String processJsonStr = "";
        // Returns the filled template text. If the template cannot be read, the error is printed
        // and the empty result is returned to the caller, which parses it as it is.
        try {
            processJsonStr = BpmnTemplateHelper.getComponentJsonFromBPMNImpTemplate(type, tags);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return processJsonStr;
    }

    public static void main(String[] args) {
        // Sample run in the call order the API expects: process settings and some nodes, then a
        // pool, its type and a lane that receives the gateway, then more flows, then execute.
        // Calling useVerticalPool before useHorizontalPool leaves the horizontal pool with the
        // vertical margin and row spacing.
        ProcessDefLoaderAPI processDef = new ProcessDefLoaderAPIImpl();

        processDef.name("采购申请流程").categoryName("采购").createUser("admin").appId("com.example.apps.sample");
        processDef.addProcessNode(new NoneStartEventLoader("1", "开始"));
        processDef.addProcessNode(new UserTaskLoader("3", "任务1"));
        processDef.addProcessNode(new MessageBoundaryInterrputingEventLoader("4", "边界事件", "3"));
        processDef.addProcessNode(new MessageBoundaryInterrputingEventLoader("41", "边界事件", "3"));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("1"), processDef.convertId("2")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("2"), processDef.convertId("3")));

        processDef.createPool("test");
        processDef.useVerticalPool();
        processDef.useHorizontalPool();
        processDef.createAndUseLane("泳道1");
        processDef.addProcessNode(new ExclusiveGatewayLoader("2", "网关1"));
        processDef.endUseLane();
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("8"), processDef.convertId("10")));
        processDef.addProcessNode(new SequenceFlowLoader(processDef.convertId("9"), processDef.convertId("11")));

        processDef.execute();
    }

    //检查开始事件
    private void checkStartEvent() {
        if (startEventLoaders.isEmpty()) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("必须至少包含一个StartEvent启动事件"));
        }
        // Each start event must have exactly one outgoing flow; a second one is refused as well as
        // none.
        for (ProcessNodeLoader node : startEventLoaders) {
            List<SequenceFlowLoader> outgoings = queryOutgoing(node.getId());
            if (outgoings.size() != 1) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("开始事件(" + node.getId() + ")必须有且只有一个连出连线"));
            }
        }
    }

    //检查结束事件
    private void checkEndEvent() {
        if (endEventLoaders.isEmpty()) {
            throw APIErrorHander.causeThrowable(new AWSForbiddenException("必须至少包含一个EndEvent结束事件"));
        }
        // Every end event needs at least one incoming flow and, in a separate pass afterwards, no
        // outgoing flow. The first failing end event aborts the check.
        for (ProcessNodeLoader node : endEventLoaders) {
            List<SequenceFlowLoader> incoming = queryIncoming(node.getId());
            if (incoming.isEmpty()) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("结束事件(" + node.getId() + ")必须至少有一个连入连线"));
            }
        }

        for (ProcessNodeLoader node : endEventLoaders) {
            List<SequenceFlowLoader> outgoings = queryOutgoing(node.getId());
            if (outgoings.size() > 0) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("结束事件(" + node.getId() + ")不能含有出线"));
            }
        }
    }

    /**
     * Validates boundary events and prepares them for layout. Each must have no incoming flow and
     * be attached to an existing TaskLoader, under which it is grouped in activityWithBoundary.
     * Each of its outgoing flows is remembered in SequenceflowWithBoundary and then gets the task
     * as its source, so DFS walks from the task to the flow's target. createNodes later points the
     * flow back at the boundary event.
     */
    private void checkBoundaryEvents() {
        // Cleared so that a repeated execute does not list the same events twice.
        activityWithBoundary.clear();
        for (ProcessNodeLoader node : boundaryLoaders) {
            List<SequenceFlowLoader> incoming = queryIncoming(node.getId());
            if (!incoming.isEmpty()) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("边界事件(" + node.getId() + ")不得含有连入连线"));
            }
            BoundaryEventLoader bNode = (BoundaryEventLoader) node;
            if (bNode.getAttchTo().equals("")) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("边界事件(" + node.getId() + ")必须依附在一个事件上"));
            }
            if (!this.modelLoaders.containsKey(bNode.getAttchTo())) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("边界事件(" + node.getId() + ")所依附的事件不存在!"));
            }
            ProcessNodeLoader processNodeLoader = this.modelLoaders.get(bNode.getAttchTo());
            // Any attached element that is not a TaskLoader, such as a gateway or an event, is
            // refused.
            if (!(processNodeLoader instanceof TaskLoader)) {
                throw APIErrorHander.causeThrowable(new AWSForbiddenException("边界事件(" + node.getId() + ")必须依附在一个activity事件上!"));
            }
            if (this.activityWithBoundary.containsKey(processNodeLoader.getId())) {
                this.activityWithBoundary.get(processNodeLoader.getId()).add(node.getId());
            } else {
                List<String> temp = new LinkedList<>();
                temp.add(node.getId());
                this.activityWithBoundary.put(processNodeLoader.getId(), temp);
            }
            List<SequenceFlowLoader> outcoming = queryOutgoing(node.getId());
            for (SequenceFlowLoader sequenceFlowLoader : outcoming) {
                this.SequenceflowWithBoundary.put(sequenceFlowLoader.getId(), node);
            }
        }
        for (int i = 0; i < this.sequenceFlowLoaders.size(); i++) {
            String flowId = this.sequenceFlowLoaders.get(i).getId();
            if (this.SequenceflowWithBoundary.containsKey(flowId)) {
                BoundaryEventLoader boundaryEventLoader = (BoundaryEventLoader) this.SequenceflowWithBoundary.get(flowId);
                ((SequenceFlowLoader) this.sequenceFlowLoaders.get(i)).setSourceRef(boundaryEventLoader.getAttchTo());
            }
        }
    }

    // 找到建模元素
    private ProcessNodeLoader findProcessNode(String id) {
        // An empty id gives null, which execute reports as a missing flow endpoint.
        if (UtilString.isEmpty(id)) {
            return null;
        }
        return modelLoaders.get(id);
    }

    // 查询流程任务
    private List<TaskLoader> queryTask() {
        // Scans all loaders because tasks are kept in no list of their own; the order follows the
        // HashMap.
        List<TaskLoader> list = new ArrayList<>();
        Collection<ProcessNodeLoader> loaders = modelLoaders.values();
        for (ProcessNodeLoader node : loaders) {
            if (node instanceof TaskLoader) {
                list.add((TaskLoader) node);
            }
        }
        return list;
    }

    // 查询网关
    private List<GatewayEventLoader> queryGateway() {
        // Collects every GatewayEventLoader from the loaders, in HashMap order.
        List<GatewayEventLoader> list = new ArrayList<>();
        Collection<ProcessNodeLoader> loaders = modelLoaders.values();
        for (ProcessNodeLoader node : loaders) {
            if (node instanceof GatewayEventLoader) {
                list.add((GatewayEventLoader) node);
            }
        }
        return list;
    }


    private List<SequenceFlowLoader> querySequenceFlow() {
        // Returns the same list object addProcessNode fills, seen through a raw cast. Callers
        // therefore see flows whose sourceRef checkBoundaryEvents may have rewritten.
        return (List) sequenceFlowLoaders;
    }

    // 查询出线
    private List<SequenceFlowLoader> queryOutgoing(String id) {
        // Scans all flows on each call and matches sourceRef exactly.
        List<SequenceFlowLoader> list = querySequenceFlow();
        List<SequenceFlowLoader> outgoing = new ArrayList<>();
        for (SequenceFlowLoader flow : list) {
            if (flow.getSourceRef().equals(id)) {
                outgoing.add(flow);
            }
        }
        return outgoing;
    }

    // 查询入线
    private List<SequenceFlowLoader> queryIncoming(String id) {
        // Scans all flows on each call and matches targetRef exactly. It serves the incoming
        // checks on tasks, end events and boundary events.
        List<SequenceFlowLoader> list = querySequenceFlow();
        List<SequenceFlowLoader> incoming = new ArrayList<SequenceFlowLoader>();
        for (SequenceFlowLoader flow : list) {
            if (flow.getTargetRef().equals(id)) {
                incoming.add(flow);
            }
        }
        return incoming;
    }

    // 补齐为obj_前缀的36位id并校验格式
    @Override
    public String convertId(String id) {
        // An empty id becomes a generated one. A shorter id is trimmed, left-padded with zeros to
        // 32 characters and prefixed with obj_, so 12 becomes obj_ followed by 30 zeros and 12, 36
        // characters in all. An id of 32 to 35 characters is not padded and fails the length
        // check, and a 36-character id must already start with obj_.
        if (UtilString.isEmpty(id)) {
            id = UUIDGener.getObjectId();
        } else {
            id = id.trim();
            if (id.length() < 32) {
                String zero = "";
                for (int i = id.length(); i < 32; i++) {
                    zero += "0";
                }
                id = "obj_" + zero + id;
            }
        }
        if (id.length() != 36) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("id", "FORMAT", "必须是36位长度"));
        }
        if (!id.startsWith("obj_")) {
            throw APIErrorHander.causeThrowable(new AWSIllegalArgumentException("id", "FORMAT", "必须是obj_前缀"));
        }
        return id;
    }

    /**
     * Plain accessors. setTextAnnotation and setBoundaryLoaders replace the lists that
     * addProcessNode fills, so a list set here is what execute checks and lays out.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getExtendProperty() {
        return extendProperty;
    }

    public void setExtendProperty(String extendProperty) {
        this.extendProperty = extendProperty;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public boolean isMobileStart() {
        return isMobileStart;
    }

    public void setMobileStart(boolean mobileStart) {
        isMobileStart = mobileStart;
    }

    public boolean isCancelProcess() {
        return isCancelProcess;
    }

    public void setCancelProcess(boolean cancelProcess) {
        isCancelProcess = cancelProcess;
    }

    public boolean isCancelTask() {
        return isCancelTask;
    }

    public void setCancelTask(boolean cancelTask) {
        isCancelTask = cancelTask;
    }

    public boolean isTrackForm() {
        return isTrackForm;
    }

    public void setTrackForm(boolean trackForm) {
        isTrackForm = trackForm;
    }

    /**
     * Returns the live list that addProcessNode appends to, not a copy.
     */
    public List<ProcessNodeLoader> getTextAnnotation() {
        return textAnnotationLoaders;
    }

    public void setTextAnnotation(List<ProcessNodeLoader> textAnnotation) {
        this.textAnnotationLoaders = textAnnotation;
    }

    public List<ProcessNodeLoader> getBoundaryLoaders() {
        return boundaryLoaders;
    }

    public void setBoundaryLoaders(List<ProcessNodeLoader> boundaryLoaders) {
        this.boundaryLoaders = boundaryLoaders;
    }
}
