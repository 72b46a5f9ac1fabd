-- Doc types of the inventory documents: 1101 stock in, 1102 stock out (mq010 -1: checks stock),
-- 1201 transfer, 1801 scrap, 1901 destruction, 1301 lend out, 1501 lend-out return; the lent-out
-- warehouse J1 and customer C001.
INSERT INTO CMSMQ (MQ001, MQ002, MQ003, MQ004, MQ005, MQ006, MQ007, MQ008, MQ010, MQ011) VALUES
    ('1101', 'Stock in', '11', '1', 1, 3, 0, '1', 1, '1'),
    ('1102', 'Stock out', '11', '1', 1, 3, 0, '-1', -1, '2'),
    ('1201', 'Transfer', '12', '1', 1, 3, 0, '3', 0, '3'),
    ('1801', 'Scrap', '18', '1', 1, 3, 0, '3', 0, '3'),
    ('1901', 'Destruction', '19', '1', 1, 3, 0, '-1', -1, '2'),
    ('1301', 'Lend out', '13', '1', 1, 3, 0, '3', 0, '3'),
    ('1501', 'Lend return', '15', '1', 1, 3, 0, '3', 0, '3');
INSERT INTO CMSMC (MC001, MC002, MC003, MC004, MC005, MC006, MC018) VALUES ('J1', 'Lent out', '01', '1', 'N', 'Y', 'Y');
INSERT INTO COPMA (MA001, MA002, MA003, MA014, MA015, MA016, MA038, MA101) VALUES
    ('C001', 'Acme', 'Acme Ltd', 'RMB', 'D1', 'S1', '2', 0.13);
INSERT INTO INVMD (MD001, MD002, MD003, MD004) VALUES ('A001', 'BOX', 1, 10);
