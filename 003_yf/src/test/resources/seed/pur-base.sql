-- Purchase documents: receipt type 3401 (34), return type 3501 (35), supplier S01, and the approved
-- purchase order 3301-PO001 with line 0001 (A001, 100 PCS at 2) and 0002 (B001, 50 KG at 10).
INSERT INTO CMSMQ (MQ001, MQ003, MQ004, MQ005, MQ006, MQ007) VALUES ('3401', '34', '1', 1, 3, 0), ('3501', '35', '1', 1, 3, 0);
UPDATE INVMB SET MB023 = 0, MB024 = 0, MB043 = '0', MB044 = 'Y', MB045 = 0.1;
INSERT INTO PURMA (MA001, MA002, MA003, MA005, MA021, MA030, MA044, MA055, MA064) VALUES ('S01', 'Supplier', 'D01', 'E01', 'RMB', '1', '1', '30', 0.13);
INSERT INTO PURTC (TC001, TC002, TC004, TC005, TC010, TC014, TC018, TC047) VALUES ('3301', 'PO001', 'S01', 'RMB', '01', 'Y', '1', '');
INSERT INTO PURTD (TD001, TD002, TD003, TD004, TD005, TD006, TD008, TD009, TD010, TD015, TD016, TD018, TD020, TD033, TD038, TDC01, TDC02) VALUES
    ('3301', 'PO001', '0001', 'A001', 'Bolt', 'M6', 100, 'PCS', 2, 0, 'N', 'Y', '', 0.13, 'PCS', 0, 0),
    ('3301', 'PO001', '0002', 'B001', 'Glue', '1L', 50, 'KG', 10, 0, 'N', 'Y', '', 0.13, 'KG', 0, 0);
