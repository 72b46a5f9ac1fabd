-- PLM: suppliers, a BOM doc type, item units for BOM lines, batch stock, open purchase orders.
INSERT INTO PURMA (MA001, MA002, MA003) VALUES ('S01', 'Acme', 'Acme Fasteners Ltd'), ('S02', 'Bolt', 'Bolt Supply Co');
INSERT INTO CMSMQ (MQ001, MQ003, MQ004, MQ005, MQ006, MQ007) VALUES ('BM1', '45', '3', 0, 5, 0), ('IN1', '11', '3', 0, 5, 0);
UPDATE INVMB SET MB072 = MB004, MB032 = 'S01';
INSERT INTO INVMB (MB001, MB002, MB004, MB072) VALUES ('C009', 'Bracket', 'PCS', 'PCS');
INSERT INTO INVML (ML001, ML002, ML003, ML004, ML005) VALUES ('B001', '02', '##########', 'L2', 7);
INSERT INTO CMSMV (MV001, MV002) VALUES ('E01', 'Li Lei');
INSERT INTO PURTC (TC001, TC002, TC004, TC011) VALUES ('330', 'P1', 'S01', 'E01'), ('330', 'P2', 'S02', 'E01');
INSERT INTO PURTD (TD001, TD002, TD003, TD004, TD005, TD006, TD008, TD009, TD010, TD012, TD015, TD016, TD018) VALUES
    ('330', 'P1', '0001', 'A001', 'Bolt', 'M6', 100, 'PCS', 0.5, '20261220', 60, 'N', 'Y'),
    ('330', 'P1', '0002', 'B001', 'Glue', '1L', 20, 'KG', 12, '20261222', 0, 'N', 'Y'),
    ('330', 'P1', '0003', 'A001', 'Bolt', 'M6', 10, 'PCS', 0.5, '20261220', 10, 'N', 'Y'),
    ('330', 'P2', '0001', 'A001', 'Bolt', 'M6', 30, 'PCS', 0.6, '20261225', 0, 'N', 'N'),
    ('330', 'P2', '0002', 'B001', 'Glue', '1L', 30, 'KG', 12, '20261225', 0, 'Y', 'Y');
