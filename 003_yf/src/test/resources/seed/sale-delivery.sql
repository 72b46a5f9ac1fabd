-- Sales delivery: doc type 230, customers C001 (tax included, 13%) and C002 (untaxed),
-- an approved order 220-0001 (A001 over-delivery 10%, 30 of 100 delivered; B001) and an approved notice 240-0001.
INSERT INTO CMSMQ (MQ001, MQ003, MQ004, MQ005, MQ006, MQ007) VALUES ('230', '23', '1', 1, 3, 0);
INSERT INTO COPMA (MA001, MA002, MA003, MA014, MA015, MA016, MA037, MA038, MA101) VALUES
    ('C001', 'Acme', 'Acme Ltd', 'RMB', 'S1', 'E1', '1', '1', 0.13),
    ('C002', 'Bolt', 'Bolt Ltd', 'RMB', 'S2', 'E2', '1', '3', 0);
UPDATE INVMB SET MB087 = 'Y', MB088 = 0.1 WHERE MB001 = 'A001';
INSERT INTO COPTC (TC001, TC002, TC004, TC005, TC006, TC008, TC016, TC027) VALUES
    ('220', '0001', 'C001', 'S1', 'E1', 'RMB', '1', 'Y');
INSERT INTO COPTD (TD001, TD002, TD003, TD004, TD005, TD006, TD008, TD009, TD011, TD014, TD021, TD037) VALUES
    ('220', '0001', '0001', 'A001', 'Bolt', 'M6', 100, 30, 11.3, '', 'Y', 0.13),
    ('220', '0001', '0002', 'B001', 'Glue', '1L', 50, 0, 22.6, '', 'Y', 0.13);
INSERT INTO COPTN (TN001, TN002, TN004, TN006, TN007, TN011, TN013) VALUES ('240', '0001', 'C001', 'S1', 'E1', '1', 'RMB');
INSERT INTO COPTO (TO001, TO002, TO003, TO004, TO005, TO006, TO007, TO008, TO009, TO010, TO011, TO014, TO017, TO019,
    TO020, TO023, TO024, TO025, TO026, TO034) VALUES
    ('240', '0001', '0001', '220', '0001', '0001', 'A001', 'Bolt', 'M6', 'PCS', '01', '', 0, 0, 11.3, 'Y', 20, 0, '', 0.13);
