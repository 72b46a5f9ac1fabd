-- An approved receipt 3401-R001 from order 3301-PO001: line 0001 A001 10 PCS (2 rejected), line 0002 B001 5 KG batch L1;
-- order line 0002 has 5 delivered. Supplier S02 for a mismatch.
INSERT INTO PURMA (MA001, MA002, MA021, MA044, MA064) VALUES ('S02', 'Other', 'RMB', '1', 0.13);
INSERT INTO PURTG (TG001, TG002, TG005, TG013) VALUES ('3401', 'R001', 'S01', 'Y');
INSERT INTO PURTH (TH001, TH002, TH003, TH004, TH007, TH008, TH009, TH010, TH011, TH012, TH013, TH017, TH018, TH029, TH035, TH039, TH040, TH041, TH064, TH065) VALUES
    ('3401', 'R001', '0001', 'A001', 10, 'PCS', '01', '********************', '3301', 'PO001', '0001', 2, 2, 'N', '', '', '', '', 'PCS', 'PCS'),
    ('3401', 'R001', '0002', 'B001', 5, 'KG', '01', 'L1', '3301', 'PO001', '0002', 0, 10, 'N', '', '', '', '', 'KG', 'KG');
UPDATE PURTD SET TD015 = 5 WHERE TD002 = 'PO001' AND TD003 = '0002';
