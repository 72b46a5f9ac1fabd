-- Auto-allocated receipt: approved order 3301-PO002 with two A001 lines (10 and 20 PCS); A001 needs inspection.
UPDATE INVMB SET MB043 = '1' WHERE MB001 = 'A001';
INSERT INTO PURTC (TC001, TC002, TC004, TC005, TC010, TC014, TC018, TC047) VALUES ('3301', 'PO002', 'S01', 'RMB', '01', 'Y', '1', '');
INSERT INTO PURTD (TD001, TD002, TD003, TD004, TD005, TD006, TD008, TD009, TD010, TD015, TD016, TD018, TD020, TD033, TD038, TDC01, TDC02) VALUES
    ('3301', 'PO002', '0001', 'A001', 'Bolt', 'M6', 10, 'PCS', 2, 0, 'N', 'Y', '', 0.13, 'PCS', 0, 0),
    ('3301', 'PO002', '0002', 'A001', 'Bolt', 'M6', 20, 'PCS', 2, 0, 'N', 'Y', '', 0.13, 'PCS', 0, 0);
