-- Work-order process: doc types D1 production, D2 transfer, D3 receipt, D4 B work order (checks on);
-- work centers W01/W02, supplier S01, work orders 5101-WO001/WO002 (product P001) with their
-- materials and routing steps 0010 at W01, 0020 at W02 (input 100/50) and 0030 at supplier S01.
INSERT INTO CMSMQ (MQ001, MQ003, MQ004, MQ005, MQ006, MQ007, MQ042, MQ043, MQ054) VALUES
    ('TC1', 'D1', '1', 1, 3, 0, 'Y', 'Y', 'Y'),
    ('ZY1', 'D2', '1', 1, 3, 0, 'Y', 'Y', 'Y'),
    ('RK1', 'D3', '1', 1, 3, 0, 'Y', 'Y', 'Y'),
    ('BG1', 'D4', '1', 1, 3, 0, 'N', 'N', 'N');
INSERT INTO CMSMD (MD001, MD002, MD003, MD015) VALUES ('W01', 'Cutting', '01', 'Li'), ('W02', 'Welding', '01', 'Wang');
INSERT INTO PURMA (MA001, MA002, MA016, MA021, MA044, MA064) VALUES ('S01', 'Plating Co', '1', 'RMB', '1', 0.13);
INSERT INTO INVMB (MB001, MB002, MB003, MB004, MB022, MB127, MB402) VALUES ('P001', 'Frame', 'F1', 'SET', 'N', 'N', 0.1);
INSERT INTO MOCTA (TA001, TA002, TA006, TA007, TA011, TA013, TA015, TA017, TA034, TA035, TA057, TA058) VALUES
    ('5101', 'WO001', 'P001', 'SET', '3', 'Y', 100, 0, 'Frame', 'F1', 'LOT1', '1'),
    ('5101', 'WO002', 'P001', 'SET', '3', 'Y', 50, 0, 'Frame', 'F1', 'LOT2', '1');
INSERT INTO MOCTB (TB001, TB002, TB003, TB004, TB005, TB012) VALUES
    ('5101', 'WO001', 'A001', 200, 200, 'Bolt'), ('5101', 'WO002', 'A001', 100, 100, 'Bolt');
INSERT INTO SFCTA (TA001, TA002, TA003, TA004, TA006, TA008, TA009, TA010, TA017, TA020, TA021, TA032) VALUES
    ('5101', 'WO001', '0010', 'CUT', 'W01', 'ST1', '20240101', 100, 0, 'SET', 2.5, 'N'),
    ('5101', 'WO001', '0020', 'WELD', 'W02', 'ST2', '20240102', 100, 0, 'SET', 3, 'N'),
    ('5101', 'WO001', '0030', 'PLATE', 'S01', 'ST3', '20240103', 100, 4, 'SET', 1.5, 'N'),
    ('5101', 'WO002', '0010', 'CUT', 'W01', 'ST1', '20240101', 50, 0, 'SET', 2.5, 'N'),
    ('5101', 'WO002', '0020', 'WELD', 'W02', 'ST2', '20240102', 50, 0, 'SET', 3, 'N');
