-- Stand-in for the platform's own tables that the module reads, by the stand-in's rule:
-- field k is column fk, reference a.id is fa, another path a.b is fa_b.
create table bos_org_structure (
    fid bigint primary key,
    fview bigint,
    forg bigint,
    forg_name varchar(100),
    forg_number varchar(50),
    forg_enable varchar(1),
    fparent bigint,
    fisleaf boolean,
    flongnumber varchar(255)
);

create table bos_org_orgrelation (
    fid bigint primary key,
    ffromorg bigint,
    ftoorg bigint,
    ftyperelation_totype varchar(10)
);

create table ai_sysparam (
    fkey varchar(100),
    fvalue varchar(255)
);
