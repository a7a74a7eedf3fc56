-- A small data set to try the module on: cloud 0001, location 1, head-office org 01, orgs 01 and 02.
-- It empties the tables first, so it can be loaded again.
DELETE FROM fin.vou_line;
DELETE FROM fin.vou;
DELETE FROM fin.coa;

INSERT INTO fin.coa (cld_id, sloc_id, ho_org_id, org_id, coa_id, coa_nm, coa_alias, coa_leg_cd, cog_nm, cog_id,
                     acc_nm, acc_alias, acc_leg_code, acc_type, acc_type_desc, na_id) VALUES
    ('0001', 1, '01', '01', 101, 'Cash', 'CASH', '1001', 'Current Assets', 'CA', 'Cash', 'CASH', 'A1001', 1, 'Asset', 1),
    ('0001', 1, '01', '01', 102, 'Bank', 'BANK', '1002', 'Current Assets', 'CA', 'Bank', 'BANK', 'A1002', 1, 'Asset', 1),
    ('0001', 1, '01', '01', 103, 'Sales', 'SALES', '4001', 'Income', 'IN', 'Sales', 'SALES', 'I4001', 3, 'Income', 3),
    ('0001', 1, '01', '01', 104, 'Purchases', 'PURCH', '5001', 'Expenses', 'EX', 'Purchases', 'PURCH', 'E5001', 4, 'Expense', 4),
    ('0001', 1, '01', '02', 101, 'Cash', 'CASH', '1001', 'Current Assets', 'CA', 'Cash', 'CASH', 'A1001', 1, 'Asset', 1),
    ('0001', 1, '01', '02', 201, 'Branch Expenses', 'BREXP', '5101', 'Expenses', 'EX', 'Branch Expenses', 'BREXP', 'E5101', 4, 'Expense', 4);

INSERT INTO fin.vou (cld_id, sloc_id, org_id, vou_id, vou_type, vou_disp_id, vou_dt) VALUES
    ('0001', 1, '01', 'V0001', 1, 'JV/0001', '2026-11-02'),
    ('0001', 1, '01', 'V0002', 1, 'JV/0002', '2026-11-15'),
    ('0001', 1, '01', 'V0003', 2, 'PV/0001', '2026-12-01'),
    ('0001', 1, '01', 'V0004', 2, 'PV/0002', '2026-12-10'),
    ('0001', 1, '02', 'V0005', 1, 'JV/0001', '2026-11-05');

INSERT INTO fin.vou_line (cld_id, sloc_id, org_id, vou_id, line_no, coa_id, amount) VALUES
    ('0001', 1, '01', 'V0001', 1, 101, 1000), ('0001', 1, '01', 'V0001', 2, 103, -1000),
    ('0001', 1, '01', 'V0002', 1, 101, 500),  ('0001', 1, '01', 'V0002', 2, 104, -500),
    ('0001', 1, '01', 'V0003', 1, 102, 200),  ('0001', 1, '01', 'V0003', 2, 104, -200),
    ('0001', 1, '01', 'V0004', 1, 101, 300),  ('0001', 1, '01', 'V0004', 2, 102, -300),
    ('0001', 1, '02', 'V0005', 1, 101, 100),  ('0001', 1, '02', 'V0005', 2, 201, -100);
