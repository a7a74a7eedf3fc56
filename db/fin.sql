-- The FIN schema on PostgreSQL, which stands in for the Oracle database; re-created on each load.
DROP SCHEMA IF EXISTS fin CASCADE;
CREATE SCHEMA fin;

-- The chart of accounts of each org.
CREATE TABLE fin.coa (
    cld_id        varchar(10)  NOT NULL,
    sloc_id       integer      NOT NULL,
    ho_org_id     varchar(10)  NOT NULL,
    org_id        varchar(10)  NOT NULL,
    coa_id        integer      NOT NULL,
    coa_nm        varchar(100) NOT NULL,
    coa_alias     varchar(30),
    coa_leg_cd    varchar(30),
    cog_nm        varchar(100),
    cog_id        varchar(20),
    acc_nm        varchar(100),
    acc_alias     varchar(30),
    acc_leg_code  varchar(30),
    acc_type      bigint,
    acc_type_desc varchar(50),
    na_id         bigint,
    PRIMARY KEY (cld_id, sloc_id, org_id, coa_id)
);

CREATE TABLE fin.vou (
    cld_id      varchar(10) NOT NULL,
    sloc_id     integer     NOT NULL,
    org_id      varchar(10) NOT NULL,
    vou_id      varchar(20) NOT NULL,
    vou_type    integer     NOT NULL,
    vou_disp_id varchar(30) NOT NULL,
    vou_dt      date        NOT NULL,
    PRIMARY KEY (cld_id, sloc_id, org_id, vou_id)
);

CREATE TABLE fin.vou_line (
    cld_id  varchar(10)    NOT NULL,
    sloc_id integer        NOT NULL,
    org_id  varchar(10)    NOT NULL,
    vou_id  varchar(20)    NOT NULL,
    line_no integer        NOT NULL,
    coa_id  integer        NOT NULL,
    amount  numeric(18, 2) NOT NULL,
    PRIMARY KEY (cld_id, sloc_id, org_id, vou_id, line_no),
    FOREIGN KEY (cld_id, sloc_id, org_id, vou_id) REFERENCES fin.vou
);

-- Moves the voucher's lines from COA p_old_coa to p_new_coa and hands back its display number.
-- Its messages start with a four-character code: behind PostgreSQL's "ERROR: " that makes an
-- eleven-character prefix, as "ORA-NNNNN: " is on Oracle, which the caller cuts off.
CREATE PROCEDURE fin.proc_swap_vou(p_cld_id varchar, p_sloc_id integer, p_ho_org_id varchar,
                                   p_org_id varchar, p_arg5 integer, p_vou_id varchar,
                                   p_old_coa integer, p_new_coa integer, p_arg9 integer,
                                   p_dt date, p_mode varchar, OUT p_ref_no varchar)
LANGUAGE plpgsql AS $$
BEGIN
    IF p_new_coa IS NULL THEN
        RAISE EXCEPTION 'FIN Voucher % has no target COA', p_vou_id;
    END IF;
    UPDATE fin.vou_line SET coa_id = p_new_coa
     WHERE cld_id = p_cld_id AND sloc_id = p_sloc_id AND org_id = p_org_id AND vou_id = p_vou_id
       AND coa_id = p_old_coa;
    IF NOT FOUND THEN
        RAISE EXCEPTION 'FIN Voucher % has no line on COA %', p_vou_id, p_old_coa;
    END IF;
    SELECT vou_disp_id INTO p_ref_no FROM fin.vou
     WHERE cld_id = p_cld_id AND sloc_id = p_sloc_id AND org_id = p_org_id AND vou_id = p_vou_id;
END
$$;
