-- Stocktaking: gain/loss doc types (stock transactions), count PD001 open and PD002 approved with
-- two counted lines, two work orders for C009 with their material lines, item attachments.
INSERT INTO CMSMQ (MQ001, MQ003, MQ004, MQ005, MQ006, MQ007, MQ010) VALUES
    ('IN1', '11', '3', 0, 5, 0, 1), ('OT1', '11', '3', 0, 5, 0, -1), ('BM1', '45', '3', 0, 5, 0, 0);
INSERT INTO INVTE (TE001, TE002) VALUES ('PD001', 'N'), ('PD002', 'Y');
INSERT INTO INVTC (TC001, TC002, TC003, TC004, TC007, TC008) VALUES
    ('PD001', '0001', 'A001', '01', '', 100), ('PD001', '0002', 'B001', '01', 'L1', 50);
INSERT INTO INVMB (MB001, MB002, MB003, MB004) VALUES ('C009', 'Bracket', 'S1', 'PCS');
INSERT INTO MOCTA (TA001, TA002, TA006, TA009, TA011, TA013, TA015, TA026, TA027, TA028, TA044) VALUES
    ('510', 'W1', 'C009', '20261210', '1', 'Y', 10, '220', 'SO1', '0001', 'Y'),
    ('510', 'W2', 'C009', '20261215', '2', 'Y', 100, '', '', '', 'N');
INSERT INTO MOCTB (TB001, TB002, TB003, TB004, TB005, TB007, TB018) VALUES
    ('510', 'W1', 'A001', 20, 4, 'PCS', 'Y'), ('510', 'W1', 'B001', 5, 5, 'KG', 'Y'),
    ('510', 'W2', 'A001', 400, 0, 'PCS', 'Y'), ('510', 'W2', 'B001', 50, 50, 'KG', 'Y');
INSERT INTO ATTACH (GOODSNO, DOCID, FILENAME) VALUES
    ('A001', 'ABC1234567', 'drawing.pdf'), ('A001', 'ABC1234568', 'spec.txt'), ('B001', 'ABC9999001', 'msds.pdf');
