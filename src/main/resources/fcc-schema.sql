-- Tables of the module's entities: field k is column fk, reference a.id is fa, a.b is fa_b.

-- 检查任务流明细; the entity fcc_checkout_flow_detail is a view over it
create table t_fcc_checkflow_detail (
    fid bigint primary key,
    fplan bigint,
    forg bigint,
    fflowdate timestamp,
    fflowstatus varchar(10),
    freleaseuser bigint,
    freleasetime timestamp,
    funreleaseuser bigint,
    funreleasetime timestamp
);

create view fcc_checkout_flow_detail as select * from t_fcc_checkflow_detail;

-- 检查计划
create table fcc_checkout_plan (
    fid bigint primary key,
    fmethod varchar(10),
    fmonth timestamp,
    fview bigint
);

-- 检查任务; fvirtualtask is the parent task
create table fcc_checkout_task (
    fid bigint primary key,
    fnumber varchar(50),
    fname varchar(100),
    ftasktype varchar(10),
    fstartdate timestamp,
    fenddate timestamp,
    fstarttime varchar(10),
    fendtime varchar(10),
    fvirtualtask bigint,
    fenable varchar(1)
);

-- 任务流前置任务, one row per entry of entryentity
create table fcc_checkout_pretasks (
    fid bigint,
    fflowid bigint,
    ftaskrowid bigint,
    fentryentity_tasknumber bigint,
    fentryentity_ebizorg bigint,
    fentryentity_type varchar(10),
    fentryentity_bizbooktype bigint
);
