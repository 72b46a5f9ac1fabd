-- Production master rows (after base.sql): doc types 54-5A, product P001, supplier S01, work center
-- W01, employee DS, in-house work order 5101-WO1 and outsourced 5102-WO2 with materials A001, B001.
INSERT INTO CMSMQ (MQ001, MQ003, MQ004, MQ005, MQ006, MQ007, MQ041, MQ042, MQ043) VALUES
    ('5401', '54', '3', 0, 4, 0, 'Y', 'N', 'N'), ('5501', '55', '3', 0, 4, 0, 'Y', 'N', 'N'),
    ('5601', '56', '3', 0, 4, 0, 'Y', 'N', 'N'), ('5701', '57', '3', 0, 4, 0, 'Y', 'N', 'N'),
    ('5801', '58', '3', 0, 4, 0, 'N', 'Y', 'N'), ('5901', '59', '3', 0, 4, 0, 'N', 'Y', 'N'),
    ('5A01', '5A', '3', 0, 4, 0, 'N', 'N', 'N');
INSERT INTO INVMB (MB001, MB002, MB003, MB004, MB022, MB023, MB024, MB043, MB127, MB401, MB402) VALUES
    ('P001', 'Frame', 'F1', 'PCS', 'N', 0, 0, '0', 'N', 0, 0.1);
UPDATE INVMB SET MB401 = 0.1 WHERE MB001 IN ('A001', 'B001');
INSERT INTO INVMD (MD001, MD002, MD003, MD004) VALUES ('A001', 'BOX', 1, 10);
INSERT INTO PURMA (MA001, MA002, MA005, MA021, MA030, MA044, MA055, MA064) VALUES
    ('S01', 'Subcontractor', 'DS', 'RMB', '', '1', '2', 0.13);
INSERT INTO CMSMD (MD001, MD002, MD003) VALUES ('W01', 'Line 1', '01');
INSERT INTO CMSMV (MV001, MV004) VALUES ('DS', 'D01');
INSERT INTO MOCTA (TA001, TA002, TA006, TA007, TA011, TA013, TA015, TA017, TA018, TA019, TA021, TA022, TA023,
    TA030, TA032, TA042, TA055, TA060, TA083, TAC01) VALUES
    ('5101', 'WO1', 'P001', 'PCS', '1', 'Y', 10, 0, 0, '01', 'W01', 0, 'PCS', '1', '', 'RMB', '1', 0, '', '2'),
    ('5102', 'WO2', 'P001', 'PCS', '1', 'Y', 10, 0, 0, '01', '', 5, 'PCS', '2', 'S01', 'RMB', '1', 0, '', '2');
INSERT INTO MOCTB (TB001, TB002, TB003, TB004, TB005, TB006, TB007, TB011, TB012, TB013, TB018, TBC03) VALUES
    ('5101', 'WO1', 'A001', 20, 0, '****', 'PCS', '1', 'Bolt', 'M6', 'Y', ''),
    ('5101', 'WO1', 'B001', 10, 0, '****', 'KG', '1', 'Glue', '1L', 'Y', ''),
    ('5102', 'WO2', 'A001', 20, 0, '****', 'PCS', '1', 'Bolt', 'M6', 'Y', ''),
    ('5102', 'WO2', 'B001', 10, 0, '****', 'KG', '1', 'Glue', '1L', 'Y', '');
