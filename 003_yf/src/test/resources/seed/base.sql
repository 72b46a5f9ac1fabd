-- Master rows most documents read: company DEMO, currency RMB, factory 01, warehouses 01 and 02,
-- user DS (top user), items A001 (no batch) and B001 (batch managed).
INSERT INTO DSCSYS.dbo.DSCMA (MA001, MA002) VALUES ('DEMO', 'DEMO');
INSERT INTO CMSMA (MA003, MA068, MA070, MA180) VALUES ('RMB', 2, 'N', 'N');
INSERT INTO CMSMF (MF001, MF003, MF004, MF005, MF006) VALUES ('RMB', 4, 2, 4, 2);
INSERT INTO CMSMB (MB001, MB002, MB005, MB006) VALUES ('01', 'Main factory', '', '');
INSERT INTO CMSMC (MC001, MC002, MC003, MC004, MC005, MC006, MC018) VALUES
    ('01', 'Stock', '01', '1', 'Y', 'N', 'Y'),
    ('02', 'Second stock', '01', '1', 'Y', 'N', 'Y');
INSERT INTO ADMMF (MF001, MF004, MF005) VALUES ('DS', 'G01', 'Y');
INSERT INTO INVMB (MB001, MB002, MB003, MB004, MB022, MB064, MB065, MB127, MB047) VALUES
    ('A001', 'Bolt', 'M6', 'PCS', 'N', 100, 500, 'N', 8),
    ('B001', 'Glue', '1L', 'KG', 'Y', 50, 1000, 'N', 30);
INSERT INTO INVMC (MC001, MC002, MC007) VALUES ('A001', '01', 100), ('B001', '01', 50);
INSERT INTO INVML (ML001, ML002, ML003, ML004, ML005) VALUES ('B001', '01', '##########', 'L1', 50);
